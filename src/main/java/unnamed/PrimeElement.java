package unnamed;

import java.math.BigInteger;

/**
 * An element x of the prime field of order q; every result is reduced mod q.
 */
public class PrimeElement extends FieldElement
{
    BigInteger x;

    BigInteger q;

    public PrimeElement(BigInteger q, BigInteger x)
    {
        if (x.signum() < 0 || x.compareTo(q) >= 0)
        {
            throw new IllegalArgumentException("x value too large in field element");
        }
        this.x = x;
        this.q = q;
    }

    public BigInteger toBigInteger()
    {
        return x;
    }

    public int getFieldSize()
    {
        return q.bitLength();
    }

    public FieldElement add(FieldElement b)
    {
        return new PrimeElement(q, x.add(b.toBigInteger()).mod(q));
    }

    public FieldElement subtract(FieldElement b)
    {
        return new PrimeElement(q, x.subtract(b.toBigInteger()).mod(q));
    }

    public FieldElement multiply(FieldElement b)
    {
        return new PrimeElement(q, x.multiply(b.toBigInteger()).mod(q));
    }

    public FieldElement divide(FieldElement b)
    {
        return new PrimeElement(q, x.multiply(b.toBigInteger().modInverse(q)).mod(q));
    }

    public FieldElement negate()
    {
        return new PrimeElement(q, q.subtract(x).mod(q));
    }

    public FieldElement square()
    {
        return new PrimeElement(q, x.multiply(x).mod(q));
    }

    /**
     * Only for q = 3 mod 4 (both curves here): x^((q+1)/4). Returns null when x is not a square.
     */
    public FieldElement sqrt()
    {
        if (!q.testBit(1))
        {
            throw new RuntimeException("not done yet");
        }
        FieldElement z = new PrimeElement(q, x.modPow(q.shiftRight(2).add(ECConstants.ONE), q));
        return z.square().equals(this) ? z : null;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof PrimeElement))
        {
            return false;
        }
        PrimeElement o = (PrimeElement)other;
        return q.equals(o.q) && x.equals(o.x);
    }

    public int hashCode()
    {
        return q.hashCode() ^ x.hashCode();
    }
}
