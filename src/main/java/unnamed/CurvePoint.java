package unnamed;

import java.math.BigInteger;

/**
 * A point on an elliptic curve; both coordinates null is the point at infinity.
 */
public abstract class CurvePoint
{
    private static final IntegerConverter converter = new IntegerConverter();

    ECCurve curve;

    FieldElement x;

    FieldElement y;

    boolean compressed;

    protected CurvePoint(ECCurve curve, FieldElement x, FieldElement y)
    {
        this.curve = curve;
        this.x = x;
        this.y = y;
    }

    public ECCurve getCurve()
    {
        return curve;
    }

    public FieldElement getX()
    {
        return x;
    }

    public FieldElement getY()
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
    public static IntegerConverter fieldOps()
    {
        return converter;
    }

    public abstract byte[] getEncoded();

    public abstract CurvePoint add(CurvePoint b);

    public abstract CurvePoint twice();

    public abstract CurvePoint negate();

    /**
     * Double-and-add from the lowest bit of k.
     */
    public CurvePoint multiply(BigInteger k)
    {
        CurvePoint result = curve.getInfinity();
        CurvePoint addend = this;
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
