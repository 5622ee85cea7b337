package unnamed;

/**
 * The domain and the random source for a key pair; the index is the bit length of n.
 */
public class KeyGenParams extends GenerationParams
{
    private DomainParams session;

    public KeyGenParams(DomainParams session, SecureRandom random)
    {
        super(random, session.getN().bitLength());
        this.session = session;
    }

    public DomainParams getSession()
    {
        return session;
    }
}
