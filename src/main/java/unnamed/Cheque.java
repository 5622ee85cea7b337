package unnamed;

/**
 * A tracked cheque: its serial number, and the holder details the bank's reply gives. The
 * cheque's state 0 to 6 is the status (text key status + "cheque").
 */
public class Cheque extends ServiceRecord {

    private String chequeNumber;
    private String branch;
    private String phone;
    private String address;

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Holder, bank, branch, phone and address, those that are set, separated by ", ".
     */
    public String getDetails() {
        StringBuffer details = new StringBuffer();
        String[] parts = { name, bankName, branch, phone, address };
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null && parts[i].length() > 0) {
                if (details.length() > 0) {
                    details.append(", ");
                }
                details.append(parts[i]);
            }
        }
        return details.toString();
    }
}
