package unnamed;

/**
 * Payment message of type "4", always sent with the sub code "000".
 */
public class PaymentRequest2 extends BaseMessage {

    private String sourceAccount;
    private String amount;
    private String destAccount;
    public final String messageType = "4";

    public PaymentRequest2(String srcAccount, String dstAccount, String amnt) {
        this.sourceAccount = srcAccount;
        this.destAccount = dstAccount;
        this.amount = amnt;
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    public String getSubCode() {
        return toPaddedHex("000");
    }

    /**
     * This order is the message layout: random id, version, sub code, prefix and type run
     * together, then source, destination and amount, each after a '#'.
     */
    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append(messageType);
        buffer.append("#");
        buffer.append(padNumber(sourceAccount));
        buffer.append("#");
        buffer.append(padNumber(destAccount));
        buffer.append("#");
        buffer.append(padNumber(amount));

        return buffer.toString();
    }
}
