/*
 * Wraps the account store for plain and destination accounts. Each method fetches the store from
 * StoreRegistry.getInstance(1) on every call, makes one store call and converts a StoreException
 * into an AppException. No state is kept between calls, so the methods can be called in any order.
 */
package unnamed;

/**
 * Singleton facade over the account store of backend 1. Every StoreException is rethrown as
 * AppException code 1 with a short context string.
 */
public  class AccountFacade {

    /**
     * Created once when the class initialises, so every getInstance call returns this same object.
     */
    private static AccountFacade instance = new AccountFacade();

    public static synchronized AccountFacade getInstance() {
        return instance;
    }

    /**
     * Private so the static field holds the only instance.
     */
    private AccountFacade() {
    }

    public void addAccount(final String account) throws AppException {
        // The store is fetched afresh on each call rather than cached in a field.
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            accountStore.addAccount(account);
        } catch (StoreException e) {
            // Only code 1 and the context string reach the caller; the StoreException itself is
            // not attached.
            throw new AppException(1, "Add account");
        }
    }

    public ObjectList getAccounts() throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            return accountStore.getAccounts();
        } catch (StoreException e) {
            throw new AppException(1, "get accounts");
        }
    }

    public void deleteAllAccounts() throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            // Clears every plain account; unlike BillingFacade's clear methods, a failure here is
            // rethrown.
            accountStore.clearAccounts();
        } catch (StoreException e) {
            throw new AppException(1, "delete All");
        }
    }

    public void deleteAccount(String account) throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            // Which entry is removed, and what happens when the account is absent, is up to
            // removeAccount.
            accountStore.removeAccount(account);
        } catch (StoreException e) {
            throw new AppException(1, "delete account");
        }
    }

    /**
     * The destination-account methods use the same store as the plain accounts, through
     * addDestAccount, getDestAccounts, clearDestAccounts and removeDestAccount.
     */
    public void addDestAccount(final String account) throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            accountStore.addDestAccount(account);
        } catch (StoreException e) {
            throw new AppException(1, "add dest account");
        }
    }

    public ObjectList getDestAccounts() throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            return accountStore.getDestAccounts();
        } catch (StoreException e) {
            throw new AppException(1, "get dest accounts");
        }
    }

    public void deleteAllDestAccounts() throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            accountStore.clearDestAccounts();
        } catch (StoreException e) {
            throw new AppException(1, "delete dest all");
        }
    }

    public void deleteDestAccount(final String account) throws AppException {
        AccountStore accountStore = StoreRegistry.getInstance(1).getAccountStore();
        try {
            accountStore.removeDestAccount(account);
        } catch (StoreException e) {
            throw new AppException(1, "delete dest account");
        }
    }
}
