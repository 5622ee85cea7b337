package unnamed;

import java.math.BigInteger;

/**
 * Subclasses supply params and keys. Only encryptor has a getter; decryptor is reachable only
 * within the package.
 */
public abstract class CipherFactory {
    CipherParams encryptor;

    CipherParams decryptor;

    public CipherParams getEncryptor() {

        return encryptor;
    }

    public abstract CipherParams createParams(BigInteger salt);

    public abstract CipherKey createKey(byte[] keyBytes);

    public abstract CipherKey generateKey();
}
