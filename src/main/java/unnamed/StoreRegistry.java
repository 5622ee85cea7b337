package unnamed;

/**
 * Gives the application's stores. Each getter returns a new store from the matching create method
 * of the backend.
 */
public abstract class StoreRegistry {

    private static StoreRegistry recordStores;

    /**
     * The argument selects the storage backend; 1, the record store (ComponentFactory), is the only
     * one.
     */
    public static StoreRegistry getStore(int backend) {
        if (recordStores == null) {
            recordStores = new ComponentFactory();
        }
        return recordStores;
    }

    public abstract AccountStore createModel();

    public abstract StringHolder createPanel();

    public abstract TextSlot createGrid();

    public abstract KeyStore createFormatter();

    public abstract BillStore2 createNetwork();

    public abstract ItemList createReader();

    public abstract FundService createWriter();

    public abstract ItemHandler createCodec();

    public abstract Store createPrinter();

    public AccountStore getAccountStore() {
        return createModel();
    }

    // the stored language
    public StringHolder getStringHolder() {
        return createPanel();
    }

    // the app password
    public TextSlot getTextSlot() {
        return createGrid();
    }

    public KeyStore getKeyStore() {
        return createFormatter();
    }

    public BillStore2 getBillStore() {
        return createNetwork();
    }

    public ItemList getBalanceList() {
        return createReader();
    }

    public FundService getFundService() {
        return createWriter();
    }

    public ItemHandler getInstallmentHandler() {
        return createCodec();
    }

    // the per-service "id amount" records read by PendingQueue
    public Store getProfileStore() {
        return createPrinter();
    }
}
