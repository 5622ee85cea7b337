package unnamed;

import java.math.BigInteger;

/**
 * Makes EC key pairs: d uniform in 1 .. n-1, Q = d.G.
 */
public class EphemeralKeyGen
{
    private DomainParams domain;
    private SecureRandom random;

    public void init(KeyGenParams params)
    {
        this.domain = params.getDomainParams();
        this.random = params.getRandom();
    }

    /**
     * First the public key, second the private key.
     */
    public KeyPair generate()
    {
        BigInteger n = domain.getN();
        BigInteger d;
        do
        {
            d = new BigInteger(n.bitLength(), random);
        }
        while (d.signum() == 0 || d.compareTo(n) >= 0);

        CurvePoint q = domain.getG().multiply(d);
        return new KeyPair(new PublicKeyParams(q, domain), new PrivateKeyParams(d, domain));
    }
}
