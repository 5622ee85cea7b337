package unnamed;

/**
 * The domain and the random source for a key pair; the index is the bit length of n.
 */
public class KeyGenParams extends ItemRef
{
    private Session session;

    public KeyGenParams(Session session, SecureRandom random)
    {
        super(random, session.getN().bitLength());
        this.session = session;
    }

    public Session getSession()
    {
        return session;
    }
}
