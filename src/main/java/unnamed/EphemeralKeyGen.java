package unnamed;

import java.math.BigInteger;

/**
 * Makes EC key pairs: d uniform in 1 .. n-1, Q = d.G.
 */
public class EphemeralKeyGen
{
    private DomainParams session;
    private SecureRandom random;

    public void init(KeyGenParams params)
    {
        this.session = params.getSession();
        this.random = params.getTarget();
    }

    /**
     * First the public key, second the private key.
     */
    public KeyPair generate()
    {
        BigInteger n = session.getN();
        BigInteger d;
        do
        {
            d = new BigInteger(n.bitLength(), random);
        }
        while (d.signum() == 0 || d.compareTo(n) >= 0);

        CurvePoint q = session.getG().multiply(d);
        return new KeyPair(new PublicKeyParams(q, session), new PrivateKeyParams(d, session));
    }
}
