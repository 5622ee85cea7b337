package unnamed;

public interface KeyStore {
    byte[] getKeyBytes();

    void setKey(byte[] keyBytes);

    /**
     * StoreException is unchecked; only hasKey names it in its throws clause.
     */
    boolean hasKey() throws StoreException;

    void deleteKey();
}
