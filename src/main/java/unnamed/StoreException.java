package unnamed;

/**
 * Unchecked failure of a store. The facades turn it into an AppException. CLDC's RuntimeException
 * keeps no cause, so the cause's text goes into the message.
 */
public class StoreException extends RuntimeException {

    public StoreException(Exception cause) {
        super(cause.toString());
    }

    public StoreException(String message) {
        super(message);
    }

    public StoreException(String message, Exception cause) {
        super(message + ": " + cause);
    }
}
