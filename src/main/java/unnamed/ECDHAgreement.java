package unnamed;

import java.math.BigInteger;

/**
 * Basic EC Diffie-Hellman: the X coordinate of d.Q.
 */
public class ECDHAgreement implements BasicAgreement
{
    private PrivateKeyParams key;

    public void handle(CipherParameters priv)
    {
        this.key = (PrivateKeyParams)priv;
    }

    public BigInteger createMessage(CipherParameters pub)
    {
        CurvePoint p = ((PublicKeyParams)pub).getPoint().multiply(key.getKey());
        return p.getX().toBigInteger();
    }
}
