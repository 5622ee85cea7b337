package unnamed;

/**
 * Not a plain hash: HMAC over the given digest, block size 64 bytes.
 */
public class Hmac implements Mac
{
    private static final int BLOCK_LENGTH = 64;

    private Digest digest;
    private byte[] inputPad = new byte[BLOCK_LENGTH];
    private byte[] outputPad = new byte[BLOCK_LENGTH];

    public Hmac(Digest digest)
    {
        this.digest = digest;
    }

    public int available()
    {
        return digest.size();
    }

    public void setSession(KeyParameter key)
    {
        byte[] k = key.getBytes();
        byte[] padKey = new byte[BLOCK_LENGTH];
        // A key longer than a block is hashed first.
        if (k.length > BLOCK_LENGTH)
        {
            digest.writeBytes(k, 0, k.length);
            digest.readBytes(padKey, 0);
        }
        else
        {
            System.arraycopy(k, 0, padKey, 0, k.length);
        }
        for (int i = 0; i < BLOCK_LENGTH; i++)
        {
            inputPad[i] = (byte)(padKey[i] ^ 0x36);
            outputPad[i] = (byte)(padKey[i] ^ 0x5C);
        }
        digest.writeBytes(inputPad, 0, BLOCK_LENGTH);
    }

    public void write(byte[] in, int inOff, int len)
    {
        digest.writeBytes(in, inOff, len);
    }

    public int read(byte[] out, int outOff)
    {
        byte[] inner = new byte[digest.size()];
        digest.readBytes(inner, 0);
        digest.writeBytes(outputPad, 0, BLOCK_LENGTH);
        digest.writeBytes(inner, 0, inner.length);
        int len = digest.readBytes(out, outOff);
        digest.writeBytes(inputPad, 0, BLOCK_LENGTH);
        return len;
    }
}
