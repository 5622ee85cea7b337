/*
 * Adds the fund-transfer fields (destination, track number and bank account) to ServiceRecord,
 * whose status, account and amount toString reads.
 */
package unnamed;

/**
 * Fund transfer data: destination account, track number and bank account.
 */
public class FundRecord extends ServiceRecord {

    /**
     * The fields are protected, so subclasses can read them directly.
     */
    protected String trackNumber;
    protected String destAccount;
    protected String bankAccount;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }


    public String getDestAccount() {
        return destAccount;
    }

    public void setDestAccount(String destAccount) {
        this.destAccount = destAccount;
    }

    @Override
    public String toString() {
        // Debug text reports the inherited status under the label transactionResult and leaves out
        // bankAccount.
        return "Fund{" +
                "destAccount='" + destAccount + '\'' +
                ", trackNumber='" + trackNumber + '\'' +
                ", transactionResult='" + this.status + '\'' +
                ", Account='" + this.account + '\'' +
                ", Amount='" + this.amount + '\'' +
                '}';
    }
}
