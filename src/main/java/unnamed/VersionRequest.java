package unnamed;

public class VersionRequest extends BaseMessage {

    public VersionRequest() {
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
     * Order is randomId, version, padded "000", prefix, then the type "0". The buffer field is
     * replaced on every call.
     */
    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append(messageType);
        return buffer.toString();
    }
    public final String messageType = "0";
}
