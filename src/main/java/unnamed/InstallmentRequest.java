package unnamed;

/**
 * Installment payment, type "4" as in InstallmentConfirmRequest: source account, loan account,
 * amount and PIN. Its random id is the installment's reference.
 */
public class InstallmentRequest extends BaseMessage {

    private Installment installment;
    public final String messageType = "4";

    public InstallmentRequest(Installment installment) {
        this.installment = installment;
        refreshRandomId();
    }

    public String getMessage() {
        return buildToken();
    }

    /**
     * The installment tariff id, "000" when there is none.
     */
    public String getSubCode() {
        String subcode = "000";
        try {
            TariffSettings tariffs = TariffSettings.getInstance();
            if (tariffs.getInstallmentTariff() != null && tariffs.getInstallmentTariff().getId() != null
                    && !"".equals(tariffs.getInstallmentTariff().getId())) {
                subcode = tariffs.getInstallmentTariff().getId();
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
        buffer.append(padNumber(installment.getAccountNumber()));
        buffer.append("#");
        buffer.append(padNumber(installment.getDestAccount()));
        buffer.append("#");
        buffer.append(padNumber(installment.getAmount()));
        buffer.append("#");
        buffer.append(padNumber(installment.getPin()));
        return buffer.toString();
    }
}
