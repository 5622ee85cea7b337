package unnamed;

/**
 * Fields shared by the records the app keeps and shows: Bill, FundRecord, Installment,
 * BalanceInfo and Cheque. All values are text. status: "1" success, "0" fail, "4" pending,
 * "2"/"3" received; for a cheque, its state 0 to 6. id is the request's message id (column "ID");
 * account is the (source) account number.
 */
public class ServiceRecord {

    protected String id;
    protected String account;
    protected String date;
    protected String amount;
    protected String status;
    protected String pin;

    // set from replies
    protected String currency;
    protected String name;
    protected String bankName;
    protected String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return account;
    }

    public void setAccountNumber(String account) {
        this.account = account;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Row text in the History list: the date and the account, where set.
     */
    public String getLabel() {
        StringBuffer label = new StringBuffer();
        if (date != null) {
            label.append(date).append(' ');
        }
        if (account != null) {
            label.append(account);
        }
        return label.toString().trim();
    }

    /**
     * Icon of the History row, loaded as "/" + name + ".png": the status.
     */
    public String getIconName() {
        return status;
    }
}
