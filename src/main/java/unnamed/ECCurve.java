package unnamed;

import java.math.BigInteger;

/**
 * Subclasses supply params and keys. Only encryptor has a getter; decryptor is reachable only
 * within the package.
 */
public abstract class ECCurve {
    FieldElement encryptor;

    FieldElement decryptor;

    public FieldElement getEncryptor() {

        return encryptor;
    }

    public abstract FieldElement createParams(BigInteger salt);

    public abstract CurvePoint createKey(byte[] keyBytes);

    public abstract CurvePoint generateKey();
}
