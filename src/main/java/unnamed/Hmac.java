package unnamed;

/**
 * HMAC over the given digest, block size 64 bytes.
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

    public int getMacSize()
    {
        return digest.getDigestLength();
    }

    public void init(KeyParameter key)
    {
        byte[] k = key.getBytes();
        byte[] padKey = new byte[BLOCK_LENGTH];
        // A key longer than a block is hashed first.
        if (k.length > BLOCK_LENGTH)
        {
            digest.update(k, 0, k.length);
            digest.doFinal(padKey, 0);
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
        digest.update(inputPad, 0, BLOCK_LENGTH);
    }

    public void update(byte[] in, int inOff, int len)
    {
        digest.update(in, inOff, len);
    }

    public int doFinal(byte[] out, int outOff)
    {
        byte[] inner = new byte[digest.getDigestLength()];
        digest.doFinal(inner, 0);
        digest.update(outputPad, 0, BLOCK_LENGTH);
        digest.update(inner, 0, inner.length);
        int len = digest.doFinal(out, outOff);
        digest.update(inputPad, 0, BLOCK_LENGTH);
        return len;
    }
}
