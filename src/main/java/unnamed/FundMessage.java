package unnamed;

/**
 * Builds the fund transfer request text from a FundRecord, with a fixed channel of "2".
 */
public class FundMessage extends BaseMessage {

    public final String versionCode = "2";
    private FundRecord fund;
    protected String channel;

    public FundMessage(FundRecord fund) {
        this.fund = fund;
        this.channel = "2";
        this.refreshRandomId();
    }

    public String getMessage() {
        return this.buildToken();
    }

    public String getUserId() {
        PendingQueue queue = PendingQueue.getInstance();
        String sg = null;

        try {
            // A missing or empty user id is sent as "000", and so is a null hit anywhere in this
            // chain.
            if(queue.getUser() == null || queue.getUser().getId() == null || "".equals(queue.getUser().getId())) {
                sg = "000";
            } else {
                sg = queue.getUser().getId();
            }
        } catch (NullPointerException npe) {
            sg = "000";
        } catch (AppException ae) {
            sg = "000";
        }

        return this.toPaddedHex(sg);
    }

    /**
     * Field order is the wire layout: random id, version, user id, prefix, channel, then account,
     * destination, amount and PIN, each padded and preceded by '#'.
     */
    protected String getRawData() {
        this.buffer = new StringBuffer();
        this.buffer.append(this.randomId);
        this.buffer.append(this.getVersion());
        this.buffer.append(this.getUserId());

        this.buffer.append(this.getPrefix());

        this.buffer.append(this.channel);

        this.buffer.append("#");
        this.buffer.append(this.padNumber(this.fund.getAccountNumber()));
        this.buffer.append("#");
        this.buffer.append(this.padNumber(this.fund.getDestAccount()));
        this.buffer.append("#");
        this.buffer.append(this.padNumber(this.fund.getAmount()));
        this.buffer.append("#");
        this.buffer.append(this.padNumber(this.fund.getPin()));

        return this.buffer.toString();
    }


}
