/*
 * Holds a current balance and three further balance and date pairs as plain strings, set and read
 * through getters and setters, and prints all of them in toString. No value is parsed, checked or
 * formatted here.
 */
package unnamed;

public class BalanceInfo extends ServiceRecord {
    private String balance;

    /**
     * Each One, Two and Three balance pairs with the date of the same suffix; toString labels them
     * balance1 to balance3 and date1 to date3.
     */
    private String balanceOne;

    private String dateOne;

    private String balanceTwo;

    private String dateTwo;

    private String balanceThree;

    private String dateThree;

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceOne() {
        return this.balanceOne;
    }

    public void setBalanceOne(String balanceOne) {
        this.balanceOne = balanceOne;
    }

    public String getDateOne() {
        return this.dateOne;
    }

    public void setDateOne(String dateOne) {
        this.dateOne = dateOne;
    }

    public String getBalanceTwo() {
        return this.balanceTwo;
    }

    public void setBalanceTwo(String balanceTwo) {
        this.balanceTwo = balanceTwo;
    }

    public String getDateTwo() {
        return this.dateTwo;
    }

    public void setDateTwo(String dateTwo) {
        this.dateTwo = dateTwo;
    }

    public String getBalanceThree() {
        return this.balanceThree;
    }

    public void setBalanceThree(String balanceThree) {
        this.balanceThree = balanceThree;
    }

    public String getDateThree() {
        return this.dateThree;
    }

    public void setDateThree(String dateThree) {
        this.dateThree = dateThree;
    }

    public String toString() {
        // The date printed second is not declared in this class, so it comes from ServiceRecord;
        // fields left null print as null.
        return "Balance{" +
                "balance='" + balance + '\'' +
                ", date='" + date + '\'' +
                ", balance1='" + balanceOne + '\'' +
                ", date1='" + dateOne + '\'' +
                ", balance2='" + balanceTwo + '\'' +
                ", date2='" + dateTwo + '\'' +
                ", balance3='" + balanceThree + '\'' +
                ", date3='" + dateThree + '\'' +
                '}';
    }
}
