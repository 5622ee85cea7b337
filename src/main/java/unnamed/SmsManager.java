package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class SmsManager {

    /**
     * Created eagerly, so every caller of getInstance shares one handler and one set of session
     * fields.
     */
    private static SmsManager instance = new SmsManager();
    private SmsHandler sms = new SmsHandler();
    private Displayable displayable;
    private Display display;
    private MessageCallback callback;
    private ServiceRecord item;

    public static SmsManager getInstance() {
        return instance;
    }

    private SmsManager() {
    }

    public SmsHandler getSms() {
        return sms;
    }

    /**
     * The display is stored before the listener starts, so it can be read as soon as the first
     * message arrives.
     */
    public void startSession(String port, Display display) {

        this.display = display;
        // Start listening on the given port for incoming messages
        boolean result = sms.start(new ServerCallback(this), new SendResultHandler(this), port);

        // report whether the connection could be opened
        System.out.println("result = " + result);
    }

    /**
     * Returns true once the message is queued, not when it is delivered. The delivery result goes
     * to the callback given to start. The item is stored before the try, so it is replaced even
     * when queuing fails.
     */
    public boolean sendMessage(String body, MessageCallback callback, Displayable displayable, ServiceRecord item) {
        this.item = item;
        try {
            TMBCMidlet midlet = AppContext.getMidlet();
            this.displayable = displayable;
            this.callback = callback;
            sms.queueMessage(midlet.getDestinationAddress(), body);

            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Package-level accessors for the private fields of a given manager.
     */
    static Display getDisplay(SmsManager manager) {
        return manager.display;
    }

    static ServiceRecord getItem(SmsManager manager) {
        return manager.item;
    }

    static Displayable getDisplayable(SmsManager manager) {
        return manager.displayable;
    }

    /**
     * Returns its argument, so the call can be used inside an expression.
     */
    static Displayable setDisplayable(SmsManager manager, Displayable displayable) {
        manager.displayable = displayable;
        return displayable;
    }

    static MessageCallback getCallback(SmsManager manager) {
        return manager.callback;
    }
}
