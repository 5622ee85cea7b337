package unnamed;

/**
 * Base interface used by stores responsible for loading and saving the
 * per-service tariffs.
 */
public interface TariffStore {

    /**
     * Load the tariff from the specified store.
     *
     * @param storeName The store name.
     * @return The tariff.
     */
    public Tariff load(String storeName);

    /**
     * Save the tariff to the specified store.
     *
     * @param item The tariff to save.
     * @param storeName The store name.
     */
    public void save(Tariff item, String storeName);
}
