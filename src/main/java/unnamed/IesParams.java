package unnamed;

public class IesParams implements CipherParameters
{

    private byte key[];
    private byte nonce[];
    private int macSize;

    public IesParams(byte key[], byte nonce[], int macSize)
    {
        this.key = key;
        this.nonce = nonce;
        this.macSize = macSize;
    }

    public byte[] getKey()
    {
        return key;
    }

    public byte[] getNonce()
    {
        return nonce;
    }

    public int getMacSize()
    {
        return macSize;
    }
}
