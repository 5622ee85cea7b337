package unnamed;

/**
 * Gives the application's stores. Each getter of the backend returns a new store.
 */
public abstract class StoreRegistry {

    private static StoreRegistry recordStores;

    /**
     * The argument selects the storage backend; 1, the record store (RmsStoreRegistry), is the only
     * one.
     */
    public static StoreRegistry getInstance(int backend) {
        if (recordStores == null) {
            recordStores = new RmsStoreRegistry();
        }
        return recordStores;
    }

    public abstract AccountStore getAccountStore();

    // the stored language
    public abstract StringHolder getStringHolder();

    // the app password
    public abstract TextSlot getTextSlot();

    public abstract KeyStore getKeyStore();

    public abstract BillHistory getBillHistory();

    public abstract BalanceHistory getBalanceHistory();

    public abstract FundHistory getFundHistory();

    public abstract InstallmentHistory getInstallmentHistory();

    // the per-service "id amount" records read by TariffSettings
    public abstract TariffStore getTariffStore();
}
