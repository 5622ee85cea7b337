package unnamed;

/**
 * Bank PIN change of an account, type "3": account, current PIN and new PIN.
 */
public class PinChangeRequest extends BaseMessage {

    private String account;
    private String currentPin;
    private String newPin;
    public final String messageType = "3";

    public PinChangeRequest(String account, String currentPin, String newPin) {
        this.account = account;
        this.currentPin = currentPin;
        this.newPin = newPin;
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(toPaddedHex("000"));
        buffer.append(getPrefix());
        buffer.append(messageType);
        buffer.append("#");
        buffer.append(padNumber(account));
        buffer.append("#");
        buffer.append(padNumber(currentPin));
        buffer.append("#");
        buffer.append(padNumber(newPin));
        return buffer.toString();
    }
}
