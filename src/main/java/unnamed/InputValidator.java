package unnamed;

/**
 * Checks of typed input, one per purpose. All take the raw text (ASCII digits) and reject null.
 */
public class InputValidator {

    /**
     * True for one or more characters, all '0' to '9'.
     */
    public static boolean isDigitsOnly(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    // bank PIN: 4 to 8 digits ("pinLenghtError")
    public static boolean isValidPin(String pin) {
        return isDigitsOnly(pin) && pin.length() >= 4 && pin.length() <= 8;
    }

    // account number: digits, at most 10
    public static boolean isValidAccountNumber(String account) {
        return isDigitsOnly(account) && account.length() <= 10;
    }

    // amount: digits, not zero
    public static boolean isValidAmount(String amount) {
        return isDigitsOnly(amount) && Long.parseLong(amount) > 0;
    }

    // app password: 4 digits
    public static boolean isValidPassword(String password) {
        return isDigitsOnly(password) && password.length() == 4;
    }

    // cheque serial: digits, at most 10
    public static boolean isValidChequeNumber(String serial) {
        return isDigitsOnly(serial) && serial.length() <= 10;
    }
}
