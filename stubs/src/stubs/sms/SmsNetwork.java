// Stands in for the phone network's SMS service under MicroEmulator (MicroEmulator's own
// jsr-120 Connection opens nothing). Start the emulator with
//   --impl stubs.sms.SmsNetwork
// and Connector.open("sms://...") returns an SmsConnection of this network. The phone's number is
// the system property stubs.sms.phone (default +989121234567). With -Dstubs.sms.fail=true every
// send fails with an IOException (read at send time). registerImplementation also starts the
// bank stand-in (stubs.bank.Bank) under the JAD's Destination-Address number.
package stubs.sms;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;

public class SmsNetwork implements ImplementationInitialization {

    /** Something that receives SMS sent to its number (the bank). */
    public interface Receiver {
        void receive(String fromNumber, int toPort, String text);
    }

    /** Numbers outside the phone, e.g. the bank's. */
    private static final Hashtable receivers = new Hashtable();

    /** The phone's server connections by port. */
    private static final Hashtable listeners = new Hashtable();

    public static String phoneNumber() {
        return System.getProperty("stubs.sms.phone", "+989121234567");
    }

    /** Registers the "sms" scheme with MicroEmulator and starts the bank. */
    public static void install() {
        ImplFactory.registerGCF("sms", new SmsConnector());
        stubs.bank.Bank.start();
    }

    public void registerImplementation(Map parameters) {
        install();
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public static void register(String number, Receiver r) {
        receivers.put(number, r);
    }

    static void listen(int port, SmsConnection c) {
        listeners.put(new Integer(port), c);
    }

    static void unlisten(int port, SmsConnection c) {
        if (listeners.get(new Integer(port)) == c) {
            listeners.remove(new Integer(port));
        }
    }

    /** A phone send to sms://number:port. */
    static void sendFromPhone(String number, int port, String text) throws IOException {
        if ("true".equals(System.getProperty("stubs.sms.fail"))) {
            throw new IOException("SMS network failure (stubs.sms.fail)");
        }
        Receiver r = (Receiver) receivers.get(number);
        if (r == null) {
            throw new IOException("no such number: " + number);
        }
        r.receive(phoneNumber(), port, text);
    }

    /**
     * An SMS to the phone's port from fromNumber:fromPort; announced to the listener on another
     * thread. False if nothing listens on that port.
     */
    public static boolean sendToPhone(String fromNumber, int fromPort, int toPort, String text) {
        SmsConnection c = (SmsConnection) listeners.get(new Integer(toPort));
        if (c == null) {
            System.out.println("[sms] nothing listens on port " + toPort);
            return false;
        }
        String from = "sms://" + fromNumber + (fromPort > 0 ? ":" + fromPort : "");
        c.arrive(new SmsText(from, text));
        return true;
    }
}
