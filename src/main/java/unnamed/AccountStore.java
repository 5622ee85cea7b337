package unnamed;

/**
 * Own accounts (addItem, removeItem, getItems, clear) and destination accounts (updateItem,
 * renameItem, getBackup, sync). Failures surface as StoreException.
 */
public interface AccountStore {

    public void addItem(String item);

    public void removeItem(String item);

    public ObjectList getItems();

    public void clear();

    public void updateItem(String item);

    public void renameItem(String item);

    public ObjectList getBackup();

    public void sync();
}
