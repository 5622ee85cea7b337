package unnamed;

public class ReferenceCode extends BaseMessage {

    private String code;
    private String prefix;
    public final String TAG = "9";

    public ReferenceCode(String code, String prefix) {
        this.code = code;
        this.prefix = prefix;
    }

    public String getMessage() {
        return buildToken();
    }

    public String getSuffix() {
        return toPaddedHex("000");
    }

    protected String getRawData() {

        // The buffer is rebuilt on every call. Fields are appended in this order: prefix, version,
        // suffix, getPrefix(), TAG.
        buffer = new StringBuffer();

        buffer.append(prefix);
        buffer.append(getVersion());
        buffer.append(getSuffix());
        buffer.append(getPrefix());
        
        buffer.append(TAG);
        // "#" and the padded code are added only for a non-empty code.
        if(code != null && !"".equals(code)){
        buffer.append("#");
            buffer.append(padNumber(code.trim()));
        }
        return buffer.toString();
    }
}
