package unnamed;

/**
 * IesParams that also carries a key size, returned as given.
 */
public class IesCipherParams extends IesParams
{
    private int             keySize;

    public IesCipherParams(
        byte[]  key,
        byte[]  nonce,
        int     macSize,
        int     keySize)
    {
        super(key, nonce, macSize);

        this.keySize = keySize;
    }

    public int getKeySize()
    {
        return keySize;
    }
}
