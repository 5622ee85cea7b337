package unnamed;

/**
 * Domain parameters: the curve, its base point G, the order n of G and the cofactor h.
 */
public class Session
{
    private CipherFactory curve;
    private CipherKey g;
    private KeyBytes n;
    private KeyBytes h;
    private byte[] seed;

    public Session(CipherFactory curve, CipherKey g, KeyBytes n, KeyBytes h, byte[] seed)
    {
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = h;
        this.seed = seed;
    }

    public CipherFactory getCurve()
    {
        return curve;
    }

    public CipherKey getG()
    {
        return g;
    }

    public KeyBytes getN()
    {
        return n;
    }

    /**
     * The cofactor h.
     */
    public KeyBytes getDomain()
    {
        return h;
    }
}
