package unnamed;

/**
 * Second step of an installment the bank asked to confirm, type "4" as in InstallmentRequest:
 * track number, source account and the installment's reference. Always sent with the sub code
 * "000".
 */
public class InstallmentConfirmRequest extends BaseMessage {

    private String track;
    private String reference;
    private String sourceAccount;
    public final String messageType = "4";

    public InstallmentConfirmRequest(String track, String sourceAccount, String reference) {
        this.track = track;
        this.sourceAccount = sourceAccount;
        this.reference = reference;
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
     * together, then track number, source account and reference, each after a '#'.
     */
    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append(messageType);
        buffer.append("#");
        buffer.append(padNumber(track));
        buffer.append("#");
        buffer.append(padNumber(sourceAccount));
        buffer.append("#");
        buffer.append(padNumber(reference));

        return buffer.toString();
    }
}
