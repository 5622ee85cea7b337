package unnamed;

/**
 * Cheque tracking, type "6": account, PIN and cheque number.
 */
public class ChequeRequest extends BaseMessage {

    private Cheque source;
    private final String messageType = "6";

    public ChequeRequest(Cheque src) {
        this.source = src;
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    /**
     * The cheque tariff id, "000" when there is none.
     */
    public String getSubCode() {
        String subcode = "000";
        try {
            TariffSettings tariffs = TariffSettings.getInstance();
            if (tariffs.getChequeTariff() != null && tariffs.getChequeTariff().getId() != null
                    && !"".equals(tariffs.getChequeTariff().getId())) {
                subcode = tariffs.getChequeTariff().getId();
            }
        } catch (NullPointerException ex) {
        } catch (AppException ex) {
        }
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
        buffer.append(padNumber(source.getPin()));
        buffer.append("#");
        buffer.append(padNumber(source.getChequeNumber()));
        return buffer.toString();
    }
}
