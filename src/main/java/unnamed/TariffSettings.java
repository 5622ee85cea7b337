package unnamed;

/**
 * The per-service sub-code and tariff, one "id amount" record per service kept through
 * RmsTariffStore: getId() is the sub-code sent in each request, getAmount() the tariff text
 * ("" for a tariff of 0). An empty store gives a NullPointerException, which the callers catch.
 * Store failures surface as AppException code 3.
 */
public class TariffSettings {

    /**
     * Record store names, one per service. The reply dispatcher saves a new tariff under them.
     */
    static final String BALANCE_STORE = "TMBC-TARIFF-BALANCE";
    static final String FUND_STORE = "TMBC-TARIFF-FUND";
    static final String CHEQUE_STORE = "TMBC-TARIFF-CHEQUE";
    static final String INSTALLMENT_STORE = "TMBC-TARIFF-INSTALLMENT";

    private static TariffSettings instance = new TariffSettings();

    public static TariffSettings getInstance() {
        return instance;
    }

    private TariffSettings() {
    }

    private Tariff load(String storeName) throws AppException {
        TariffStore store = StoreRegistry.getInstance(1).getTariffStore();
        try {
            return store.load(storeName);
        } catch (StoreException e) {
            throw new AppException(3, "tariff");
        }
    }

    // the balance request's sub-code and tariff
    public Tariff getBalanceTariff() throws AppException {
        return load(BALANCE_STORE);
    }

    // the fund transfer's sub-code and tariff
    public Tariff getFundTariff() throws AppException {
        return load(FUND_STORE);
    }

    // the cheque and bill requests' sub-code and tariff
    public Tariff getChequeTariff() throws AppException {
        return load(CHEQUE_STORE);
    }

    // the installment's sub-code and tariff
    public Tariff getInstallmentTariff() throws AppException {
        return load(INSTALLMENT_STORE);
    }
}
