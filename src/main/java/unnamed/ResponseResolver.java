package unnamed;

import java.math.BigInteger;

/**
 * Basic EC Diffie-Hellman: the X coordinate of d.Q.
 */
public class ResponseResolver implements DataHandler
{
    private KeyHolder key;

    public void handle(Payload priv)
    {
        this.key = (KeyHolder)priv;
    }

    public BigInteger createMessage(Payload pub)
    {
        CipherKey p = ((PublicKeyBox)pub).getPoint().multiply(key.getKey());
        return p.getX().toBigInteger();
    }
}
