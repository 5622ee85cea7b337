package unnamed;

/**
 * The per-service sub-code and tariff, one "id amount" record per service kept through
 * RmsProfileStorage: getId() is the sub-code sent in each request, getAmount() the tariff text
 * ("" for a tariff of 0). An empty store gives a NullPointerException, which the callers catch.
 * Store failures surface as AppException code 3.
 */
public class PendingQueue {

    /**
     * Record store names, one per service. The reply dispatcher saves a new tariff under them.
     */
    static final String BALANCE_STORE = "TMBC-TARIFF-BALANCE";
    static final String FUND_STORE = "TMBC-TARIFF-FUND";
    static final String CHEQUE_STORE = "TMBC-TARIFF-CHEQUE";
    static final String INSTALLMENT_STORE = "TMBC-TARIFF-INSTALLMENT";

    private static PendingQueue instance = new PendingQueue();

    public static PendingQueue getInstance() {
        return instance;
    }

    private PendingQueue() {
    }

    private TransferItem load(String storeName) throws AppException {
        Store store = StoreRegistry.getStore(1).getProfileStore();
        try {
            return store.load(storeName);
        } catch (StoreException e) {
            throw new AppException(3, "tariff");
        }
    }

    // balance request sub-code
    public TransferItem getTerminal() throws AppException {
        return load(BALANCE_STORE);
    }

    // balance tariff
    public TransferItem getSecond() throws AppException {
        return load(BALANCE_STORE);
    }

    // fund transfer sub-code
    public TransferItem getUser() throws AppException {
        return load(FUND_STORE);
    }

    // fund transfer tariff
    public TransferItem getConfig() throws AppException {
        return load(FUND_STORE);
    }

    // cheque request sub-code
    public TransferItem getCurrent() throws AppException {
        return load(CHEQUE_STORE);
    }

    // cheque tariff
    public TransferItem getTariff() throws AppException {
        return load(CHEQUE_STORE);
    }

    // installment tariff
    public TransferItem getTariffData() throws AppException {
        return load(INSTALLMENT_STORE);
    }
}
