package unnamed;

/**
 * Second step of a transfer the bank asked to confirm, type "7": track number, source account and
 * the date of the bank's confirmation request (sent as is).
 */
public class TransferConfirmRequest extends BaseMessage {

    private String track;
    private String sourceAccount;
    private String date;
    public final String messageType = "7";

    public TransferConfirmRequest(String track, String sourceAccount, String date) {
        this.track = track;
        this.sourceAccount = sourceAccount;
        this.date = date;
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
        buffer.append(padNumber(track));
        buffer.append("#");
        buffer.append(padNumber(sourceAccount));
        buffer.append("#");
        buffer.append(date == null ? "" : date.trim());
        return buffer.toString();
    }
}
