package unnamed;

/**
 * KeyParams that also carries a key size, returned as given.
 */
public class KeyParams2 extends KeyParams
{
    private int             keySize;

    public KeyParams2(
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
