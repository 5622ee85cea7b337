package unnamed;

/**
 * Merkle-Damgard padding for the 32-bit-word digests: bytes are packed into big-endian words
 * and handed to processWord.
 */
public abstract class BaseDigest implements Digest
{
    private byte[] xBuf = new byte[4];
    private int xBufOff;
    private long byteCount;

    public void update(byte in)
    {
        xBuf[xBufOff++] = in;

        if (xBufOff == xBuf.length)
        {
            processWord(xBuf, 0);
            xBufOff = 0;
        }

        byteCount++;
    }

    public void update(byte[] in, int inOff, int len)
    {
        for (int i = 0; i < len; i++)
        {
            update(in[inOff + i]);
        }
    }

    /**
     * Appends 0x80, zeros to a word boundary and the bit length, then runs the last block.
     */
    public void finish()
    {
        long bitLength = (byteCount << 3);

        update((byte)128);

        while (xBufOff != 0)
        {
            update((byte)0);
        }

        processLength(bitLength);

        processBlock();
    }

    public void reset()
    {
        byteCount = 0;

        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++)
        {
            xBuf[i] = 0;
        }
    }

    public abstract int getDigestLength();

    public abstract int doFinal(byte[] out, int outOff);

    protected abstract void processWord(byte[] in, int inOff);

    protected abstract void processLength(long bitLength);

    protected abstract void processBlock();
}
