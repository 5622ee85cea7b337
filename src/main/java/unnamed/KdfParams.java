package unnamed;

/**
 * The shared secret and the extra input (iv) of a key derivation.
 */
public class KdfParams implements CipherParameters
{
    private byte[] shared;
    private byte[] iv;

    public KdfParams(byte[] shared, byte[] iv)
    {
        this.shared = shared;
        this.iv = iv;
    }

    public byte[] getShared()
    {
        return shared;
    }

    public byte[] getIv()
    {
        return iv;
    }
}
