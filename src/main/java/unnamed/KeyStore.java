package unnamed;

public interface KeyStore {
    byte[] getKeyBytes();

    void setKey(byte[] keyBytes);

    /**
     * Only hasKey declares StoreException as a checked exception.
     */
    boolean hasKey() throws StoreException;

    void deleteKey();
}
