package unnamed;

/**
 * Eager singleton over backend 1's key store. Store failures surface as AppException code 5, with a
 * message naming the operation.
 */
public class KeyManager {

    private static KeyManager instance = new KeyManager();

    public static KeyManager getInstance() {
        return instance;
    }

    private KeyManager() {
    }

    public boolean hasKey() throws AppException {
        KeyStore keyStore = StoreRegistry.getInstance(1).getKeyStore();
        try {
            return keyStore.hasKey();
        } catch (StoreException x) {
            // Here the message is "needTOKeyExchange" rather than the method name.
            throw new AppException(5,
                "needTOKeyExchange");
        }
    }

    public byte[] getKey() throws AppException {
        KeyStore keyStore = StoreRegistry.getInstance(1).getKeyStore();
        try {
            return keyStore.getKeyBytes();
        } catch (StoreException x) {
            throw new AppException(5,
                "getKey");
        }
    }

    /**
     * Replaces the stored key: the key store only appends, so the old key is deleted first.
     */
    public void setKey(byte[] key) throws AppException {
        KeyStore keyStore = StoreRegistry.getInstance(1).getKeyStore();
        try {
            keyStore.deleteKey();
            keyStore.setKey(key);
        } catch (StoreException x) {
            throw new AppException(5,
                "setKey");
        }
    }

    public void deleteKey() throws AppException {
        KeyStore keyStore = StoreRegistry.getInstance(1).getKeyStore();
        try {
            keyStore.deleteKey();
        } catch (StoreException x) {
            throw new AppException(5,
                "deleteKey");
        }
    }

}
