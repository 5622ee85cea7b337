package unnamed;

/**
 * Holds a SecureRandom and a CipherParameters, exposed only through getters.
 */
public class ParamsWithRandom implements CipherParameters
{
    private SecureRandom random;
    private CipherParameters parameters;

    public SecureRandom getRandom()
    {
        return random;
    }

    public CipherParameters getParameters()
    {
        return parameters;
    }
}
