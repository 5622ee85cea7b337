package unnamed;

/**
 * Adds track number and destination account to the base record, whose account is the source.
 * toString shows only status, track number, destination, account and amount.
 */
public class Installment extends ServiceRecord
{
    protected String trackNumber;
    protected String destAccount;

    public String getTrackNumber()
    {
        return this.trackNumber;
    }

    public void setTrackNumber(String trackNumber)
    {
        this.trackNumber = trackNumber;
    }

    public String getDestAccount()
    {
        return this.destAccount;
    }

    public void setDestAccount(String destAccount)
    {
        this.destAccount = destAccount;
    }

    public String toString()
    {
        return "Installnent{" +
                "status='" + status + '\'' +
                ", trackNumber='" + trackNumber + '\'' +
                ", destAccount='" + destAccount + '\'' +
                ", Account='" + account + '\'' +
                ", Amount='" + amount + '\'' +
                '}';
    }


}
