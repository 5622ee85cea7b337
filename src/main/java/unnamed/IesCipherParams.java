package unnamed;

/**
 * IesParams that also carries the cipher key size, returned as given.
 */
public class IesCipherParams extends IesParams
{
    private int             cipherKeySize;

    public IesCipherParams(
        byte[]  derivation,
        byte[]  encoding,
        int     macKeySize,
        int     cipherKeySize)
    {
        super(derivation, encoding, macKeySize);

        this.cipherKeySize = cipherKeySize;
    }

    public int getCipherKeySize()
    {
        return cipherKeySize;
    }
}
