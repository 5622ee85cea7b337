package unnamed;

/**
 * Getters return the held array and payload themselves, not copies.
 */
public class ParamsWithIv implements CipherParameters
{
    private byte[] data;
    private CipherParameters inner;

    public byte[] getData()
    {
        return data;
    }

    public CipherParameters getInner()
    {
        return inner;
    }
}
