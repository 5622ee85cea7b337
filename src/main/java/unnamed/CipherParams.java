package unnamed;

import java.math.BigInteger;

/**
 * An element of the field a curve is defined over.
 */
public abstract class CipherParams
{
    public abstract BigInteger toBigInteger();

    /**
     * The size of the field in bits, not of this element: encodings use it as their fixed length.
     */
    public abstract int getBitLength();

    public abstract CipherParams add(CipherParams b);

    public abstract CipherParams subtract(CipherParams b);

    public abstract CipherParams multiply(CipherParams b);

    public abstract CipherParams divide(CipherParams b);

    public abstract CipherParams negate();

    public abstract CipherParams square();
}
