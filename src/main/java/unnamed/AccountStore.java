package unnamed;

/**
 * Own accounts (addAccount, removeAccount, getAccounts, clearAccounts) and destination accounts
 * (addDestAccount, removeDestAccount, getDestAccounts, clearDestAccounts). Failures surface as
 * StoreException.
 */
public interface AccountStore {

    public void addAccount(String item);

    public void removeAccount(String item);

    public ObjectList getAccounts();

    public void clearAccounts();

    public void addDestAccount(String item);

    public void removeDestAccount(String item);

    public ObjectList getDestAccounts();

    public void clearDestAccounts();
}
