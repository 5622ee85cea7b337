/*
 * Builds the outgoing text of a type "5" bill payment from a Bill. It starts with a run-together
 * header of random id, version, sub code, prefix and type. The bill's account number, bill code,
 * payment code and PIN follow, each padded and placed after a '#'. The sub code is the id of the
 * cheque tariff held in the shared TariffSettings.
 */
package unnamed;

public class BillPaymentRequest extends BaseMessage {

    private Bill source;
    private final String messageType = "5";

    public BillPaymentRequest(Bill src) {
        this.source = src;
        // The random id is set here so getRawData has one to write first.
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    /**
     * Uses the code of the current pending item when it exists and is non-empty, otherwise "000".
     * A NullPointerException or an AppException while reading it also falls back to "000".
     */
    public String getSubCode() {
        String subcode = null;
        TariffSettings tariffs = TariffSettings.getInstance();
        try
        {
            if(tariffs.getChequeTariff() != null && tariffs.getChequeTariff().getId() != null && !"".equals(tariffs.getChequeTariff().getId())) {
                subcode = tariffs.getChequeTariff().getId();
            }
            else {
                subcode = "000";
            }
        }
        catch(NullPointerException ex)
        {
            subcode = "000";
        }
        catch(AppException ex)
        {
            subcode = "000";
        }
        // Every path, the fallback included, goes through toPaddedHex, so "000" is encoded the
        // same way as a real id.
        return toPaddedHex(subcode);
    }

    protected String getRawData() {
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append(messageType);
        buffer.append("#");
        buffer.append(padNumber(source.getAccountNumber()));
        buffer.append("#");
        buffer.append(padNumber(source.getBillCode()));
        buffer.append("#");
        buffer.append(padNumber(source.getPaymentCode()));
        buffer.append("#");
        buffer.append(padNumber(source.getPin()));
        return buffer.toString();
    }
}
