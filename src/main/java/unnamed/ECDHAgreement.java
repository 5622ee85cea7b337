package unnamed;

import java.math.BigInteger;

/**
 * Basic EC Diffie-Hellman: the X coordinate of d.Q.
 */
public class ECDHAgreement implements BasicAgreement
{
    private PrivateKeyParams key;

    public void init(CipherParameters priv)
    {
        this.key = (PrivateKeyParams)priv;
    }

    public BigInteger calculateAgreement(CipherParameters pub)
    {
        return ((PublicKeyParams)pub).getPoint().multiply(key.getKey()).getX().toBigInteger();
    }
}
