package unnamed;

/**
 * The shared secret and the extra input (iv) of a key derivation.
 */
public class BytePair implements Payload
{
    private byte[] shared;
    private byte[] iv;

    public BytePair(byte[] shared, byte[] iv)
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
