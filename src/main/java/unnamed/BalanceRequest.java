package unnamed;

public class BalanceRequest extends BaseMessage {

    public final String version = "1";

    private BalanceInfo balanceSource;

    public BalanceRequest(BalanceInfo balanceSource) {
        this.balanceSource = balanceSource;
        // The id is fixed at construction and reused by every getRawData call.
        refreshRandomId();
    }

    public String getMessage() {
        final String randomId = buildToken();
        return randomId;
    }

    protected String getRawData() {

        // Layout: random id, version, terminal id, prefix, a literal "1", then the padded account
        // number and PIN, each preceded by '#'.
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getTerminalId());
        buffer.append(getPrefix());
        buffer.append("1");
        buffer.append("#");
        buffer.append(padNumber(this.balanceSource.getAccountNumber()));
        buffer.append("#");
        buffer.append(padNumber(this.balanceSource.getPin()));
        return buffer.toString();
    }

    public String getTerminalId() {

        PendingQueue queue = PendingQueue.getInstance();

        String terminalID = null;

        try {

            // A missing terminal, a null id or an empty id all fall back to "000", as does a
            // NullPointerException thrown during the lookup.
            if ((queue.getTerminal() == null) ||
                    (queue.getTerminal().getId() == null) ||
                    ("".equals(queue.getTerminal().getId()))) {

                terminalID = "000";

            } else {
                terminalID = queue.getTerminal().getId();
            }

        } catch (NullPointerException npe) {
            terminalID = "000";
        } catch (AppException e) {
            terminalID = "000";
        }

        // Every path that returns is hex-padded.
        return toPaddedHex(terminalID);
    }


}
