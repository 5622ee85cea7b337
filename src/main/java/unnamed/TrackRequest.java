package unnamed;

public class TrackRequest extends BaseMessage {

    private String track;
    private String requestId;
    public final String messageType = "9";

    public TrackRequest(String track, String requestId) {
        this.track = track;
        this.requestId = requestId;
    }

    public String getMessage() {
        return buildToken();
    }

    public String getSubCode() {
        return toPaddedHex("000");
    }

    protected String getRawData() {

        // The buffer is rebuilt on every call. Fields are appended in this order: requestId,
        // version, sub code, getPrefix(), messageType.
        buffer = new StringBuffer();

        buffer.append(requestId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        
        buffer.append(messageType);
        // "#" and the padded track number are added only for a non-empty one.
        if(track != null && !"".equals(track)){
        buffer.append("#");
            buffer.append(padNumber(track.trim()));
        }
        return buffer.toString();
    }
}
