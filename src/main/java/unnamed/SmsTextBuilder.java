package unnamed;

public class SmsTextBuilder extends BaseMessage {

    public SmsTextBuilder() {
        super();
        refreshRandomId();
    }

    public String getSubCode() {
        return toPaddedHex("000");
    }

    public String getMessage() {
        return buildToken();
    }

    /**
     * Order is randomId, version, padded "000", prefix, then a literal "0". The buffer field is
     * replaced on every call.
     */
    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append("0");
        return buffer.toString();
    }
    public final String defaultCode = "0";
}
