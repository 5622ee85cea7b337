/*
 * Plain data holder for a bill: three codes and a type, each set and read through paired
 * accessors, plus the status field it takes from ServiceRecord.
 */
package unnamed;

/**
 * Bill fields. status is inherited from ServiceRecord.
 */
public class Bill extends ServiceRecord{

    private String billCode;
    private String paymentCode;
    private String trackNumber;

    /**
     * Stored and returned as given; no accessor checks or converts any of these values.
     */
    private String billType;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * billType is not part of this text.
     */
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the text null because
        // string concatenation converts it.
        return "Bill{" +
                "status='" + status + '\'' +
                ", billCode='" + billCode + '\'' +
                ", paymentCode='" + paymentCode + '\'' +
                ", trackNumber='" + trackNumber + '\'' +
                '}';
    }
}
