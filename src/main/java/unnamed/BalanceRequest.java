package unnamed;

public class BalanceRequest extends BaseMessage {

    public final String messageType = "1";

    private BalanceInfo balanceSource;

    public BalanceRequest(BalanceInfo balanceSource) {
        this.balanceSource = balanceSource;
        // The id is fixed at construction and reused by every getRawData call.
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    protected String getRawData() {

        // Layout: random id, version, sub code, prefix, the type "1", then the padded account
        // number and PIN, each preceded by '#'.
        buffer = new StringBuffer();
        buffer.append(randomId);
        buffer.append(getVersion());
        buffer.append(getSubCode());
        buffer.append(getPrefix());
        buffer.append(messageType);
        buffer.append("#");
        buffer.append(padNumber(this.balanceSource.getAccountNumber()));
        buffer.append("#");
        buffer.append(padNumber(this.balanceSource.getPin()));
        return buffer.toString();
    }

    public String getSubCode() {

        TariffSettings tariffs = TariffSettings.getInstance();

        String subcode = null;

        try {

            // A missing tariff, a null id or an empty id all fall back to "000", as does a
            // NullPointerException thrown during the lookup.
            if ((tariffs.getBalanceTariff() == null) ||
                    (tariffs.getBalanceTariff().getId() == null) ||
                    ("".equals(tariffs.getBalanceTariff().getId()))) {

                subcode = "000";

            } else {
                subcode = tariffs.getBalanceTariff().getId();
            }

        } catch (NullPointerException npe) {
            subcode = "000";
        } catch (AppException e) {
            subcode = "000";
        }

        // Every path that returns is hex-padded.
        return toPaddedHex(subcode);
    }


}
