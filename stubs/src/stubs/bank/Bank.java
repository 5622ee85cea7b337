// Stands in for the bank's SMS server. It holds the private key stubs/bank-key.hex (public half:
// the app's /publicKey.pub), learns each phone's session key from its key-exchange SMS ("xy"),
// decrypts each request ("12"), answers it from the ledger stubs/bank-ledger.txt (kept in memory)
// and sends the encrypted reply back through the SMS network stand-in from port 16532. Replies
// use the app's ResponseDispatcher markers; keyless answers go out as plain text from a status
// port (ResponseDispatcher.STATUS_*). Every decrypted request is logged to System.out.
// System properties: stubs.bank.number (default +98100200), stubs.bank.ledger, stubs.bank.key,
// stubs.bank.save=true to write the ledger back.
package stubs.bank;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import stubs.sms.SmsNetwork;
import unnamed.ResponseDispatcher;

public class Bank implements SmsNetwork.Receiver, Runnable {

    public static final int ENCRYPTED_PORT = 16532;

    private static Bank instance;

    private final String number;
    private final Ledger ledger;
    private final BigInteger privateKey;
    /** Session keys by phone number. */
    private final Hashtable keys = new Hashtable();
    /** phone + ID8 of every request answered, for code 21. */
    private final Hashtable seen = new Hashtable();
    /** Transfers, installments and bills by request, for confirmations and tracking. */
    private final List txns = new ArrayList();
    private final Vector inbox = new Vector();
    private int nextTrack = 600001;

    /** One movement of money asked for by a request. */
    static class Txn {
        String kind;   // fund, installment, bill
        String phone, id8, track, status, src, dst, amount;
        String[] bill;
    }

    public Bank(String number, String ledgerPath, String keyPath) throws IOException {
        this.number = number;
        this.ledger = new Ledger(ledgerPath);
        this.privateKey = BankCrypto.loadKey(keyPath);
    }

    /** Starts the bank once, under its number in the SMS network. */
    public static synchronized Bank start() {
        if (instance == null) {
            try {
                instance = new Bank(System.getProperty("stubs.bank.number", "+98100200"),
                        System.getProperty("stubs.bank.ledger", "stubs/bank-ledger.txt"),
                        System.getProperty("stubs.bank.key", "stubs/bank-key.hex"));
            } catch (IOException e) {
                throw new RuntimeException("bank stand-in: " + e);
            }
            SmsNetwork.register(instance.number, instance);
            Thread t = new Thread(instance, "bank");
            t.setDaemon(true);
            t.start();
        }
        return instance;
    }

    public static Bank getInstance() {
        return instance;
    }

    public Ledger getLedger() {
        return ledger;
    }

    public byte[] getSessionKey(String phone) {
        return (byte[]) keys.get(phone);
    }

    public void receive(String fromNumber, int toPort, String text) {
        synchronized (inbox) {
            inbox.addElement(new Object[] {fromNumber, new Integer(toPort), text});
            inbox.notifyAll();
        }
    }

    public void run() {
        while (true) {
            Object[] sms;
            synchronized (inbox) {
                while (inbox.isEmpty()) {
                    try {
                        inbox.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                sms = (Object[]) inbox.remove(0);
            }
            try {
                handle((String) sms[0], ((Integer) sms[1]).intValue(), (String) sms[2]);
            } catch (Exception e) {
                System.out.println("[bank] failed: " + e);
                e.printStackTrace();
            }
        }
    }

    /** Handles one SMS; public so that tests can drive the bank without the network. */
    public synchronized void handle(String from, int port, String text) throws IOException {
        String start = new String(java.util.Base64.getMimeDecoder().decode(text.substring(0, 4)), "ISO-8859-1");
        if (start.startsWith("xy")) {
            byte[] key = BankCrypto.recoverSessionKey(text, privateKey);
            if (key == null) {
                System.out.println("[bank] key exchange from " + from + ": bad token");
                return;
            }
            keys.put(from, key);
            System.out.println("[bank] stored session key " + hex(key) + " for " + from);
            return;
        }
        byte[] key = (byte[]) keys.get(from);
        byte[] plain = key == null ? null : BankCrypto.decryptRequest(text, key);
        if (plain == null) {
            System.out.println("[bank] no usable session key for " + from);
            status(from, port, ResponseDispatcher.STATUS_KEY_EXCHANGE, "keyExchangeFirst");
            return;
        }
        String req = new String(plain, "UTF-8");
        System.out.println("[bank] request from " + from + ": " + req);
        String[] reply = answer(from, port, req);
        if (reply != null) {
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < reply.length; i++) {
                if (i > 0) {
                    b.append('\n');
                }
                b.append(reply[i] == null || reply[i].length() == 0 ? "-" : reply[i]);
            }
            System.out.println("[bank] reply to " + from + ": " + b.toString().replace('\n', '|'));
            SmsNetwork.sendToPhone(number, ENCRYPTED_PORT, port, BankCrypto.encryptReply(b.toString().getBytes("UTF-8"), key));
            ledger.saveIfAsked();
        }
    }

    private void status(String to, int port, int status, String text) {
        System.out.println("[bank] status " + status + " to " + to + ": " + text);
        SmsNetwork.sendToPhone(number, status, port, text);
    }

    /** The reply lines, or null when a status reply was sent instead. */
    private String[] answer(String from, int port, String req) {
        int hash = req.indexOf('#');
        String h = hash < 0 ? req : req.substring(0, hash);
        String[] f = hash < 0 ? new String[0] : req.substring(hash + 1).split("#", -1);
        int n = h.length();
        if (n < 15) {
            return error("0", 2);
        }
        char t = h.charAt(n - 1);
        String code = h.substring(n - 6, n - 3);
        String id8 = h.substring(0, 8);
        String ver = h.substring(8, n - 6);
        if (toLong(ver) < toLong(ledger.value("minversion"))) {
            status(from, port, ResponseDispatcher.STATUS_BAD_VERSION, ledger.value("version"));
            return null;
        }
        String service = t == '1' ? "balance" : t == '2' ? "fund" : (t == '5' || t == '6') ? "cheque"
                : (t == '4' && f.length == 4) ? "installment" : null;
        if (service != null) {
            String[] tariff = ledger.tariff(service);
            if (tariff != null && toLong(tariff[2]) != Long.parseLong(code, 16)) {
                int st = t == '1' ? ResponseDispatcher.STATUS_BAD_BALANCE : t == '2' ? ResponseDispatcher.STATUS_BAD_FUND
                        : t == '5' ? ResponseDispatcher.STATUS_BAD_BILL : t == '6' ? ResponseDispatcher.STATUS_BAD_CHEQUE
                        : ResponseDispatcher.STATUS_BAD_INSTALLMENT;
                status(from, port, st, tariff[2] + " " + tariff[3]);
                return null;
            }
        }
        if (t != '9') {
            if (seen.containsKey(from + id8)) {
                return error(id8, 21);
            }
            seen.put(from + id8, Boolean.TRUE);
        }
        switch (t) {
            case '0':
                return new String[] {id8, "" + ResponseDispatcher.VERSION, ledger.value("version")};
            case '1':
                return balance(id8, f);
            case '2':
                return transfer(from, id8, f);
            case '3':
                return pinChange(id8, f);
            case '4':
                return f.length == 3 ? confirmInstallment(from, id8, f) : installment(from, id8, f);
            case '5':
                return bill(from, id8, f);
            case '6':
                return cheque(id8, f);
            case '7':
                return confirmTransfer(from, id8, f);
            case '9':
                return track(from, id8, f);
            default:
                return error(id8, 2);
        }
    }

    private String[] error(String id8, int code) {
        return new String[] {id8, "" + ResponseDispatcher.ERROR, "" + code, "error" + code};
    }

    /** The account if number and PIN fit, else null with err[0] set. */
    private String[] account(String num, String pin, int[] err) {
        String[] acc = ledger.find("account", num);
        if (acc == null) {
            err[0] = 9;
        } else if (!"1".equals(acc[5])) {
            err[0] = 18;
        } else if (pin != null && !acc[2].equals(pin)) {
            err[0] = 19;
        } else {
            return acc;
        }
        return null;
    }

    private String[] balance(String id8, String[] f) {
        if (f.length < 2) {
            return error(id8, 2);
        }
        int[] err = new int[1];
        String[] acc = account(f[0], f[1], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        List moves = ledger.findAll("move", acc[1]);
        String[] r = new String[12];
        r[0] = acc[1];
        r[1] = "" + ResponseDispatcher.BALANCE;
        r[2] = acc[3];
        r[3] = acc[6];
        r[4] = acc[4];
        r[5] = ledger.value("today");
        for (int i = 0; i < 3; i++) {
            int k = moves.size() - 1 - i;
            // " ": no movement (the phone drops empty lines and trims the rest)
            r[6 + 2 * i] = k >= 0 ? ((String[]) moves.get(k))[2] : " ";
            r[7 + 2 * i] = k >= 0 ? ((String[]) moves.get(k))[3] : " ";
        }
        return r;
    }

    private String[] pinChange(String id8, String[] f) {
        if (f.length < 3) {
            return error(id8, 2);
        }
        int[] err = new int[1];
        String[] acc = account(f[0], f[1], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        if (!f[2].matches("[0-9]{4,8}")) {
            return error(id8, 2);
        }
        acc[2] = f[2];
        System.out.println("[bank] PIN of " + acc[1] + " changed");
        return new String[] {acc[1], "" + ResponseDispatcher.PIN_CHANGE, "pinsuccess"};
    }

    private String[] transfer(String from, String id8, String[] f) {
        if (f.length < 4) {
            return error(id8, 2);
        }
        int[] err = new int[1];
        String[] acc = account(f[0], f[3], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        if (f[1].equals(f[0]) || holder(f[1]) == null) {
            return error(id8, 14);
        }
        long amount = toLong(f[2]);
        if (amount <= 0) {
            return error(id8, 2);
        }
        if (amount > toLong(ledger.value("maxtransfer"))) {
            return error(id8, 20);
        }
        if (amount > toLong(acc[4])) {
            return error(id8, 12);
        }
        Txn x = txn("fund", from, id8, acc[1], f[1], "" + amount);
        if (amount > toLong(ledger.value("confirm"))) {
            x.status = "4";
            return new String[] {x.src, "" + ResponseDispatcher.FUND_CONFIRM, ledger.value("today"), acc[3], "transfer",
                    x.dst, x.track, holder(x.dst), x.id8, x.amount};
        }
        move(acc, x.dst, amount);
        x.status = "1";
        return fundReply(x);
    }

    private String[] confirmTransfer(String from, String id8, String[] f) {
        Txn x = f.length < 2 ? null : find("fund", from, null, f[0]);
        if (x == null || !x.src.equals(f[1])) {
            return error(id8, 6);
        }
        if (!"4".equals(x.status)) {
            return error(id8, 8);
        }
        String[] acc = ledger.find("account", x.src);
        if (toLong(x.amount) > toLong(acc[4])) {
            x.status = "0";
            return error(x.id8, 12);
        }
        move(acc, x.dst, toLong(x.amount));
        x.status = "1";
        return fundReply(x);
    }

    private String[] fundReply(Txn x) {
        String[] acc = ledger.find("account", x.src);
        return new String[] {x.src, "" + ResponseDispatcher.FUND, x.status, ledger.value("today"), acc[3], "transfer",
                x.amount, x.id8, x.track, x.dst};
    }

    private String[] installment(String from, String id8, String[] f) {
        int[] err = new int[1];
        String[] acc = account(f[0], f[3], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        String[] loan = ledger.find("loan", f[1]);
        if (loan == null) {
            return error(id8, 14);
        }
        long amount = toLong(f[2]);
        if (amount <= 0) {
            return error(id8, 2);
        }
        if (amount > toLong(loan[2])) {
            return error(id8, 20);
        }
        if (amount > toLong(acc[4])) {
            return error(id8, 12);
        }
        Txn x = txn("installment", from, id8, acc[1], loan[1], "" + amount);
        if (amount > toLong(ledger.value("confirm"))) {
            x.status = "4";
            return new String[] {x.id8, "" + ResponseDispatcher.INSTALLMENT_CONFIRM, "4", ledger.value("today"), x.amount,
                    x.dst, x.track, x.src};
        }
        payLoan(acc, loan, amount);
        x.status = "1";
        return installmentReply(x);
    }

    private String[] confirmInstallment(String from, String id8, String[] f) {
        Txn x = find("installment", from, f[2], f[0]);
        if (x == null || !x.src.equals(f[1])) {
            return error(id8, 6);
        }
        if (!"4".equals(x.status)) {
            return error(id8, 8);
        }
        String[] acc = ledger.find("account", x.src);
        if (toLong(x.amount) > toLong(acc[4])) {
            x.status = "0";
            return error(x.id8, 12);
        }
        payLoan(acc, ledger.find("loan", x.dst), toLong(x.amount));
        x.status = "1";
        return installmentReply(x);
    }

    private String[] installmentReply(Txn x) {
        return new String[] {x.id8, "" + ResponseDispatcher.INSTALLMENT, x.status, x.src, ledger.value("today"), x.amount,
                x.dst, x.track};
    }

    private String[] bill(String from, String id8, String[] f) {
        if (f.length < 4) {
            return error(id8, 2);
        }
        int[] err = new int[1];
        String[] acc = account(f[0], f[3], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        String[] bill = ledger.find("bill", f[1]);
        if (bill == null || !bill[2].equals(f[2])) {
            return error(id8, 15);
        }
        if ("1".equals(bill[5])) {
            return error(id8, 13);
        }
        long amount = toLong(bill[3]);
        if (amount > toLong(acc[4])) {
            return error(id8, 12);
        }
        move(acc, null, amount);
        bill[5] = "1";
        Txn x = txn("bill", from, id8, acc[1], null, "" + amount);
        x.bill = bill;
        x.status = "1";
        return billReply(x);
    }

    private String[] billReply(Txn x) {
        String[] acc = ledger.find("account", x.src);
        return new String[] {x.src, "" + ResponseDispatcher.BILL, x.status, ledger.value("today"), ledger.value("bankname"),
                x.amount, acc[3], x.id8, x.track, "-", x.bill[4], x.bill[1], x.bill[2]};
    }

    private String[] cheque(String id8, String[] f) {
        if (f.length < 3) {
            return error(id8, 2);
        }
        int[] err = new int[1];
        String[] acc = account(f[0], f[1], err);
        if (acc == null) {
            return error(id8, err[0]);
        }
        String[] c = ledger.find("cheque", f[2]);
        if (c == null) {
            // status 1: wrong number
            return new String[] {acc[1], "" + ResponseDispatcher.CHEQUE, "-", "-", "-", "1", "-", "-", f[2], "0"};
        }
        return new String[] {c[4], "" + ResponseDispatcher.CHEQUE, c[5], c[6], c[7], c[2], c[8], c[9], c[1], c[3]};
    }

    private String[] track(String from, String origId, String[] f) {
        String track = f.length > 0 && f[0].length() > 0 ? f[0] : null;
        Txn x = find(null, from, origId, track);
        if (x == null) {
            return error(origId, 6);
        }
        if ("fund".equals(x.kind)) {
            return fundReply(x);
        } else if ("installment".equals(x.kind)) {
            return installmentReply(x);
        }
        return billReply(x);
    }

    private Txn txn(String kind, String phone, String id8, String src, String dst, String amount) {
        Txn x = new Txn();
        x.kind = kind;
        x.phone = phone;
        x.id8 = id8;
        x.src = src;
        x.dst = dst;
        x.amount = amount;
        x.track = "" + (nextTrack++);
        txns.add(x);
        return x;
    }

    /** The transaction of this phone with this kind, id and track (null ones match any). */
    private Txn find(String kind, String phone, String id8, String track) {
        for (int i = txns.size() - 1; i >= 0; i--) {
            Txn x = (Txn) txns.get(i);
            if ((kind == null || kind.equals(x.kind)) && x.phone.equals(phone) && (id8 == null || id8.equals(x.id8))
                    && (track == null || toLong(track) == toLong(x.track))) {
                return x;
            }
        }
        return null;
    }

    /** Holder of a ledger or destination account, null if unknown. */
    private String holder(String num) {
        String[] a = ledger.find("account", num);
        if (a != null) {
            return a[6];
        }
        String[] d = ledger.find("dest", num);
        return d == null ? null : d[2];
    }

    private void move(String[] acc, String dst, long amount) {
        String today = ledger.value("today");
        acc[4] = "" + (toLong(acc[4]) - amount);
        ledger.add(new String[] {"move", acc[1], today, "-" + amount});
        String[] to = dst == null ? null : ledger.find("account", dst);
        if (to != null) {
            to[4] = "" + (toLong(to[4]) + amount);
            ledger.add(new String[] {"move", to[1], today, "+" + amount});
        }
    }

    private void payLoan(String[] acc, String[] loan, long amount) {
        move(acc, null, amount);
        loan[2] = "" + (toLong(loan[2]) - amount);
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String hex(byte[] b) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            s.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
        }
        return s.toString();
    }
}
