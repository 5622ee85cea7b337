package unnamed;

/**
 * A point taking its coordinates first. The curve never creates one, and its maths is the
 * ECPoint's, whose results are ECPoints.
 */
public class FpPoint extends CipherKey
{
    public FpPoint(CipherParams x, CipherParams y, CipherFactory curve)
    {
        this(x, y, curve, false);
    }

    public FpPoint(CipherParams x, CipherParams y, CipherFactory curve, boolean compressed)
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

    public CipherKey add(CipherKey b)
    {
        return asPoint().add(b);
    }

    public CipherKey twice()
    {
        return asPoint().twice();
    }

    public CipherKey negate()
    {
        return asPoint().negate();
    }
}
