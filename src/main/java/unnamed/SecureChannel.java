package unnamed;

import java.util.Random;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Display;

/**
 * Key exchange with the bank: sends a new SessionToken by SMS to the Destination-Address and, once
 * it is sent, keeps its IV as the session key. KeyExchangeListener shows the outcome.
 */
public class SecureChannel implements Runnable {

    private TMBCMidlet midlet;
    private Display display;
    private SessionToken token;

    /** The wait screen shown while the key is made and sent; reset on success. */
    MessageCallback waitScreen;

    public SecureChannel(TMBCMidlet midlet, Display display) {
        this.midlet = midlet;
        this.display = display;
    }

    static Display getDisplay(SecureChannel channel) {
        return channel.display;
    }

    public void run() {
        KeyExchangeListener listener = new KeyExchangeListener(this);
        ImageScreen wait = new ImageScreen("genKeyWait");
        wait.animate(new ImageCycleTask(wait));
        waitScreen = wait;
        Navigator.show(display, wait);

        // session id: at most 8 digits, the platform name takes the rest of the token
        token = new SessionToken(Math.abs(new Random().nextInt() % 100000000));
        String text = token.getToken();
        if (text == null) {
            listener.onError(null, "token");
            return;
        }
        SmsManager.getInstance().getSms().queueMessage(midlet.getDestinationAddress(), text, listener);
    }

    /**
     * Called once the token is sent: the token's IV becomes the session key.
     */
    void storeKey() {
        try {
            KeyManager.getInstance().setKey(token.getIv());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
