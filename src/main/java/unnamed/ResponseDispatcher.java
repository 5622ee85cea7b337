package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Opens the screen for a bank reply. Line 1 of a decrypted reply is its key, line 2 its type
 * marker; the bank stand-in uses the same markers. Lines the parsers skip carry the request id
 * and the status where a record is updated.
 */
public class ResponseDispatcher {

    /** Reply type markers (line 2). 99 and 90 are fixed by ResponseParser. */
    public static final int VERSION = 10;
    /** parseBalance; line 6 the date. */
    public static final int BALANCE = 11;
    /** parseShortFund; line 3 status, line 8 request id. Result and track. */
    public static final int FUND = 12;
    /** parseFundWithExtra; line 8 bank account, 9 request id, 10 amount. */
    public static final int FUND_CONFIRM = 13;
    /** parseInstallment (line 1 request id). Result and track. */
    public static final int INSTALLMENT = 15;
    /** parseInstallmentWithExtra (line 1 request id, 8 source account). */
    public static final int INSTALLMENT_CONFIRM = 16;
    /** parseBillVariant; line 3 status, line 8 request id. Result and track. */
    public static final int BILL = 17;
    /** parseCheque; line 6 cheque status, 9 serial, 10 amount. */
    public static final int CHEQUE = 18;
    public static final int PIN_CHANGE = 19;
    public static final int ERROR = 99;

    /** Source ports of plain-text status replies (handleStatus). */
    public static final int STATUS_KEY_EXCHANGE = 1;
    public static final int STATUS_BAD_VERSION = 2;
    public static final int STATUS_BAD_PARTNER = 3;
    public static final int STATUS_ACCESS_DENIED = 4;
    public static final int STATUS_SERVICE_ERROR = 5;
    public static final int STATUS_BAD_BALANCE = 6;
    public static final int STATUS_BAD_FUND = 7;
    public static final int STATUS_BAD_BILL = 8;
    public static final int STATUS_BAD_CHEQUE = 9;
    public static final int STATUS_BAD_INSTALLMENT = 10;

    private static ResponseDispatcher instance = new ResponseDispatcher();

    public static ResponseDispatcher getInstance() {
        return instance;
    }

    private ResponseDispatcher() {
    }

    public void dispatchResponse(byte[] payload, Displayable previous, Display display) {
        if (payload == null) {
            Navigator.show(display, new ErrorScreen("error", previous, display));
            return;
        }
        ResponseParser parser = ResponseParser.getInstance();
        BillingFacade facade = BillingFacade.getInstance();
        ReplyHeader info = parser.parseServerResponse(payload);
        Displayable next;
        try {
            switch (info.getMarker()) {
                case ERROR:
                case 90:
                    next = failScreen(info.getCode(), previous, display);
                    break;
                case VERSION:
                    next = new VersionForm("versionInfo", display, previous, parser.parseReference(payload));
                    break;
                case BALANCE:
                    BalanceInfo balance = parser.parseBalance(payload);
                    balance.setDate(line(payload, 6));
                    next = new AccountDetailsForm("balanceResult", previous, balance, display);
                    break;
                case FUND:
                    FundRecord fund = parser.parseShortFund(payload);
                    fund.setStatus(line(payload, 3));
                    fund.setId(line(payload, 8));
                    facade.updateFund(fund);
                    next = new TransferStatusScreen("fundResult", display, previous, fund, 0);
                    break;
                case FUND_CONFIRM:
                    FundRecord confirm = parser.parseFundWithExtra(payload);
                    confirm.setId(line(payload, 9));
                    confirm.setAmount(line(payload, 10));
                    confirm.setStatus(String.valueOf(4));
                    next = new ConfirmTransferForm("confirm", display, previous, confirm);
                    break;
                case INSTALLMENT:
                    Installment inst = parser.parseInstallment(payload);
                    inst.setId(line(payload, 1));
                    facade.updateInstallmentStatus(inst);
                    next = new InstallmentStatusScreen("installment", display, previous, inst, 0);
                    break;
                case INSTALLMENT_CONFIRM:
                    Installment pending = parser.parseInstallmentWithExtra(payload);
                    pending.setId(line(payload, 1));
                    next = new InstallmentConfirmScreen("confirm", display, previous, pending);
                    break;
                case BILL:
                    Bill bill = parser.parseBillVariant(payload);
                    bill.setStatus(line(payload, 3));
                    bill.setId(line(payload, 8));
                    facade.updateBillStatus(bill);
                    next = new BillStatusForm("payBillResult", display, previous, bill, 0);
                    break;
                case CHEQUE:
                    Cheque cheque = parser.parseCheque(payload);
                    cheque.setStatus(line(payload, 6));
                    cheque.setChequeNumber(line(payload, 9));
                    cheque.setAmount(line(payload, 10));
                    next = new ChequeForm("trackCheque", display, previous, cheque);
                    break;
                case PIN_CHANGE:
                    next = new MessageForm("Password", previous, display, "pinsuccess");
                    break;
                default:
                    next = new ErrorScreen("error", previous, display);
            }
        } catch (AppException e) {
            next = new ErrorScreen("error", previous, display);
        }
        Navigator.show(display, next);
    }

    /**
     * An error reply: the pending record of this send is marked "0" and its result screen shows
     * the code; without a record a message shows the code's text.
     */
    private Displayable failScreen(int code, Displayable previous, Display display) throws AppException {
        ServiceRecord item = SmsManager.getItem(SmsManager.getInstance());
        String fail = String.valueOf(0);
        if (item instanceof FundRecord) {
            item.setStatus(fail);
            BillingFacade.getInstance().updateFund((FundRecord) item);
            item.setStatus(fail);
            return new TransferStatusScreen("fundResult", display, previous, (FundRecord) item, code);
        } else if (item instanceof Installment) {
            item.setStatus(fail);
            BillingFacade.getInstance().updateInstallmentStatus((Installment) item);
            item.setStatus(fail);
            return new InstallmentStatusScreen("installment", display, previous, (Installment) item, code);
        } else if (item instanceof Bill) {
            item.setStatus(fail);
            BillingFacade.getInstance().updateBillStatus((Bill) item);
            item.setStatus(fail);
            return new BillStatusForm("payBillResult", display, previous, (Bill) item, code);
        }
        return new MessageForm("error", previous, display, String.valueOf(code));
    }

    /**
     * A plain-text reply from a status port. A stale tariff reply carries the new "id amount".
     */
    public void handleStatus(int status, String text, Displayable previous, Display display) {
        String key;
        switch (status) {
            case STATUS_KEY_EXCHANGE:
                try {
                    KeyManager.getInstance().deleteKey();
                } catch (AppException e) {
                }
                key = "keyExchangeFirst";
                break;
            case STATUS_BAD_VERSION:
                Navigator.show(display, new OutdatedVersionForm("versionInfo", display, previous));
                return;
            case STATUS_BAD_PARTNER:
                key = "badPartner";
                break;
            case STATUS_ACCESS_DENIED:
                key = "accessDenied";
                break;
            case STATUS_BAD_BALANCE:
                saveTariff(text, TariffSettings.BALANCE_STORE);
                key = "badbalance";
                break;
            case STATUS_BAD_FUND:
                saveTariff(text, TariffSettings.FUND_STORE);
                key = "badfund";
                break;
            case STATUS_BAD_BILL:
                // bill requests read the cheque tariff's id
                saveTariff(text, TariffSettings.CHEQUE_STORE);
                key = "badbill";
                break;
            case STATUS_BAD_CHEQUE:
                saveTariff(text, TariffSettings.CHEQUE_STORE);
                key = "badCheque";
                break;
            case STATUS_BAD_INSTALLMENT:
                saveTariff(text, TariffSettings.INSTALLMENT_STORE);
                key = "badInstallment";
                break;
            default:
                key = "serviceError";
        }
        Navigator.show(display, new MessageForm("error", previous, display, key));
    }

    /** Keeps the new tariff "id amount" of a service. */
    private void saveTariff(String text, String storeName) {
        DelimitedTokens tokens = new DelimitedTokens(text, " ");
        if (tokens.hasMoreTokens()) {
            Tariff tariff = new Tariff();
            tariff.setId(tokens.nextToken().trim());
            tariff.setAmount(tokens.hasMoreTokens() ? tokens.nextToken().trim() : "0");
            try {
                StoreRegistry.getInstance(1).getTariffStore().save(tariff, storeName);
            } catch (StoreException e) {
            }
        }
    }

    /** Line n (from 1) of a reply, trimmed; "" when missing. */
    private String line(byte[] payload, int n) {
        DelimitedTokens tokens = new DelimitedTokens(new String(payload), "\n");
        String s = "";
        for (int i = 0; i < n && tokens.hasMoreTokens(); i++) {
            s = (i == n - 1) ? tokens.nextToken().trim() : tokens.nextToken();
        }
        return s;
    }
}
