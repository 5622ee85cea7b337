package unnamed;

import java.math.BigInteger;

/**
 * A private key: the scalar d.
 */
public class KeyHolder extends ContextHolder implements TransferPart
{
    private BigInteger key;

    public KeyHolder(BigInteger key, Session session)
    {
        super(true, session);
        this.key = key;
    }

    public BigInteger getKey()
    {
        return key;
    }
}
