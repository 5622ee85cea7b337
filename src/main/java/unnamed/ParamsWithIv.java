package unnamed;

/**
 * An IV and the parameters it goes with. Getters return the held array and parameters themselves,
 * not copies.
 */
public class ParamsWithIv implements CipherParameters
{
    private byte[] iv;
    private CipherParameters parameters;

    public byte[] getIv()
    {
        return iv;
    }

    public CipherParameters getParameters()
    {
        return parameters;
    }
}
