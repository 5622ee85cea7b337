package unnamed;

/**
 * Builds the fund transfer request text from a FundRecord, with the fixed type "2".
 */
public class FundMessage extends BaseMessage {

    private FundRecord fund;
    protected String messageType;

    public FundMessage(FundRecord fund) {
        this.fund = fund;
        this.messageType = "2";
        this.refreshRandomId();
    }

    public String getMessage() {
        return this.buildToken();
    }

    public String getSubCode() {
        TariffSettings tariffs = TariffSettings.getInstance();
        String subcode = null;

        try {
            // A missing or empty sub code is sent as "000", and so is a null hit anywhere in this
            // chain.
            if(tariffs.getFundTariff() == null || tariffs.getFundTariff().getId() == null || "".equals(tariffs.getFundTariff().getId())) {
                subcode = "000";
            } else {
                subcode = tariffs.getFundTariff().getId();
            }
        } catch (NullPointerException npe) {
            subcode = "000";
        } catch (AppException ae) {
            subcode = "000";
        }

        return this.toPaddedHex(subcode);
    }

    /**
     * Field order is the wire layout: random id, version, sub code, prefix, type, then account,
     * destination, amount and PIN, each padded and preceded by '#'.
     */
    protected String getRawData() {
        this.buffer = new StringBuffer();
        this.buffer.append(this.randomId);
        this.buffer.append(this.getVersion());
        this.buffer.append(this.getSubCode());

        this.buffer.append(this.getPrefix());

        this.buffer.append(this.messageType);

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
