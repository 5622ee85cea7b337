package unnamed;

/**
 * Base interface used by stores responsible for loading and saving transfer
 * items.
 */
public interface Store {

    /**
     * Load the item from the specified store.
     *
     * @param storeName The store name.
     * @return The transfer item.
     */
    public TransferItem load(String storeName);

    /**
     * Save the item to the specified store.
     *
     * @param item The item to save.
     * @param storeName The store name.
     */
    public void save(TransferItem item, String storeName);
}
