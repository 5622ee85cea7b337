package unnamed;

/**
 * Holds a SecureRandom and a CipherParameters, exposed only through getters.
 */
public class ParamsWithRandom implements CipherParameters
{
    private SecureRandom first;
    private CipherParameters second;

    public SecureRandom getFirst()
    {
        return first;
    }

    public CipherParameters getSecond()
    {
        return second;
    }
}
