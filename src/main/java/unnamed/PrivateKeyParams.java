package unnamed;

import java.math.BigInteger;

/**
 * A private key: the scalar d.
 */
public class PrivateKeyParams extends ECKeyParams
{
    private BigInteger key;

    public PrivateKeyParams(BigInteger key, DomainParams domain)
    {
        super(true, domain);
        this.key = key;
    }

    public BigInteger getKey()
    {
        return key;
    }
}
