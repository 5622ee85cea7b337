package unnamed;

import java.math.BigInteger;
import java.util.Random;

/**
 * An immutable big integer, handed on to java.math.BigInteger.
 */
public class KeyBytes
{
    private final BigInteger value;

    private KeyBytes(BigInteger value)
    {
        this.value = value;
    }

    public KeyBytes(String val)
    {
        this(new BigInteger(val));
    }

    public KeyBytes(String val, int radix)
    {
        this(new BigInteger(val, radix));
    }

    /**
     * Two's complement, big-endian.
     */
    public KeyBytes(byte[] val)
    {
        this(new BigInteger(val));
    }

    public KeyBytes(int signum, byte[] magnitude)
    {
        this(new BigInteger(signum, magnitude));
    }

    /**
     * Uniform in 0 .. 2^numBits - 1.
     */
    public KeyBytes(int numBits, Random rnd)
    {
        this(new BigInteger(numBits, rnd));
    }

    public static KeyBytes fromLong(long val)
    {
        return new KeyBytes(BigInteger.valueOf(val));
    }

    public KeyBytes add(KeyBytes val)
    {
        return new KeyBytes(value.add(val.value));
    }

    public KeyBytes subtract(KeyBytes val)
    {
        return new KeyBytes(value.subtract(val.value));
    }

    public KeyBytes multiply(KeyBytes val)
    {
        return new KeyBytes(value.multiply(val.value));
    }

    public KeyBytes mod(KeyBytes m)
    {
        return new KeyBytes(value.mod(m.value));
    }

    public KeyBytes modInverse(KeyBytes m)
    {
        return new KeyBytes(value.modInverse(m.value));
    }

    public KeyBytes modPow(KeyBytes exponent, KeyBytes m)
    {
        return new KeyBytes(value.modPow(exponent.value, m.value));
    }

    public KeyBytes shiftRight(int n)
    {
        return new KeyBytes(value.shiftRight(n));
    }

    public int signum()
    {
        return value.signum();
    }

    public boolean testBit(int n)
    {
        return value.testBit(n);
    }

    public int bitLength()
    {
        return value.bitLength();
    }

    public int compareTo(KeyBytes val)
    {
        return value.compareTo(val.value);
    }

    /**
     * Signed, minimal big-endian (a leading zero byte when the top bit is set).
     */
    public byte[] toBytes()
    {
        return value.toByteArray();
    }

    public boolean equals(Object o)
    {
        return (o instanceof KeyBytes) && value.equals(((KeyBytes)o).value);
    }

    public int hashCode()
    {
        return value.hashCode();
    }
}
