package unnamed;

import java.math.BigInteger;

/**
 * The curve y^2 = x^3 + ax + b over the prime field of order q.
 */
public class PrimeCurve extends ECCurve
{
    BigInteger q;

    public PrimeCurve(BigInteger q, BigInteger a, BigInteger b)
    {
        this.q = q;
        this.a = fromBigInteger(a);
        this.b = fromBigInteger(b);
    }

    public FieldElement fromBigInteger(BigInteger x)
    {
        return new PrimeElement(q, x);
    }

    /**
     * Decodes 00 (infinity), 02/03 + X (compressed) or 04 + X + Y.
     */
    public CurvePoint decodePoint(byte[] encoded)
    {
        int len = (q.bitLength() + 7) / 8;
        switch (encoded[0])
        {
        case 0x00:
            return getInfinity();
        case 0x02:
        case 0x03:
        {
            if (encoded.length != len + 1)
            {
                throw new IllegalArgumentException("Incorrect length for compressed encoding");
            }
            FieldElement x = fromBigInteger(new BigInteger(1, subArray(encoded, 1, len)));
            FieldElement alpha = x.multiply(x.square().add(a)).add(b);
            FieldElement beta = ((PrimeElement)alpha).sqrt();
            if (beta == null)
            {
                throw new IllegalArgumentException("Invalid point compression");
            }
            int bit = encoded[0] & 1;
            if ((beta.toBigInteger().testBit(0) ? 1 : 0) != bit)
            {
                beta = beta.negate();
            }
            return new ECPoint(this, x, beta, true);
        }
        case 0x04:
            if (encoded.length != 2 * len + 1)
            {
                throw new IllegalArgumentException("Incorrect length for uncompressed encoding");
            }
            return new ECPoint(this, fromBigInteger(new BigInteger(1, subArray(encoded, 1, len))),
                fromBigInteger(new BigInteger(1, subArray(encoded, 1 + len, len))));
        default:
            throw new IllegalArgumentException("Invalid point encoding 0x" + Integer.toString(encoded[0], 16));
        }
    }

    /**
     * The point at infinity.
     */
    public CurvePoint getInfinity()
    {
        return new ECPoint(this, null, null);
    }

    private static byte[] subArray(byte[] in, int off, int len)
    {
        byte[] out = new byte[len];
        System.arraycopy(in, off, out, 0, len);
        return out;
    }
}
