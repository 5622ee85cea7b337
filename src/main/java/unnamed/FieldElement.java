package unnamed;

import java.math.BigInteger;

/**
 * An element of the field a curve is defined over.
 */
public abstract class FieldElement
{
    public abstract BigInteger toBigInteger();

    /**
     * The size of the field in bits, not of this element: encodings use it as their fixed length.
     */
    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();
}
