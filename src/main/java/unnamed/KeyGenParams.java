package unnamed;

/**
 * The domain and the random source for a key pair; the strength is the bit length of n.
 */
public class KeyGenParams extends GenerationParams
{
    private DomainParams domain;

    public KeyGenParams(DomainParams domain, SecureRandom random)
    {
        super(random, domain.getN().bitLength());
        this.domain = domain;
    }

    public DomainParams getDomainParams()
    {
        return domain;
    }
}
