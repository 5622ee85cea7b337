package unnamed;

/**
 * A point taking its coordinates first. The curve never creates one, and its maths is the
 * ECPoint's, whose results are ECPoints.
 */
public class FpPoint extends CurvePoint
{
    public FpPoint(FieldElement x, FieldElement y, ECCurve curve)
    {
        this(x, y, curve, false);
    }

    public FpPoint(FieldElement x, FieldElement y, ECCurve curve, boolean compressed)
    {
        super(curve, x, y);
        this.compressed = compressed;
    }

    private ECPoint asPoint()
    {
        return new ECPoint(curve, x, y, compressed);
    }

    public byte[] getEncoded()
    {
        return asPoint().getEncoded();
    }

    public CurvePoint add(CurvePoint b)
    {
        return asPoint().add(b);
    }

    public CurvePoint twice()
    {
        return asPoint().twice();
    }

    public CurvePoint negate()
    {
        return asPoint().negate();
    }
}
