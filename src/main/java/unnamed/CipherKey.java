package unnamed;

import java.math.BigInteger;

/**
 * A point on an elliptic curve; both coordinates null is the point at infinity.
 */
public abstract class CipherKey
{
    private static final BytePadder padder = new BytePadder();

    CipherFactory curve;

    CipherParams x;

    CipherParams y;

    boolean compressed;

    protected CipherKey(CipherFactory curve, CipherParams x, CipherParams y)
    {
        this.curve = curve;
        this.x = x;
        this.y = y;
    }

    public CipherFactory getCurve()
    {
        return curve;
    }

    public CipherParams getX()
    {
        return x;
    }

    public CipherParams getY()
    {
        return y;
    }

    public boolean isInfinity()
    {
        return x == null && y == null;
    }

    /**
     * Field element sizes and fixed-length encodings.
     */
    public static BytePadder fieldOps()
    {
        return padder;
    }

    public abstract byte[] getEncoded();

    public abstract CipherKey add(CipherKey b);

    public abstract CipherKey twice();

    public abstract CipherKey negate();

    /**
     * Double-and-add from the lowest bit of k.
     */
    public CipherKey multiply(BigInteger k)
    {
        CipherKey result = curve.generateKey();
        CipherKey addend = this;
        int bits = k.bitLength();
        for (int i = 0; i < bits; i++)
        {
            if (k.testBit(i))
            {
                result = result.add(addend);
            }
            addend = addend.twice();
        }
        return result;
    }
}
