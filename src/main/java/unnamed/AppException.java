package unnamed;

/**
 * An application exception that carries an error code and a message key.
 */
public class AppException extends Exception {

    /**
     * The error code.
     */
    private int code;

    /**
     * Constructor for the AppException class that requires a code and a
     * message.
     *
     * @param code the error code
     * @param msg the corresponding message key
     */
    public AppException(int code, String msg) {
        // The message is a key to be localized, not user-facing text. The code is stored with no
        // accessor.
        super(msg);
        this.code = code;
    }
}
