package unnamed;

import java.math.BigInteger;

/**
 * Domain parameters: the curve, its base point G, the order n of G and the cofactor h.
 */
public class DomainParams
{
    private ECCurve curve;
    private CurvePoint g;
    private BigInteger n;
    private BigInteger h;
    private byte[] seed;

    public DomainParams(ECCurve curve, CurvePoint g, BigInteger n, BigInteger h, byte[] seed)
    {
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = h;
        this.seed = seed;
    }

    public ECCurve getCurve()
    {
        return curve;
    }

    public CurvePoint getG()
    {
        return g;
    }

    public BigInteger getN()
    {
        return n;
    }

    /**
     * The cofactor h.
     */
    public BigInteger getH()
    {
        return h;
    }
}
