package unnamed;

/**
 * Buffers input into whole blocks for a BlockEngine. A full last block is held back until more
 * input comes or doFinal, so a subclass can pad or unpad it.
 */
public class BufferedBlockCipher
{
    protected byte[] buf;
    protected int bufOff;
    protected boolean forEncryption;
    protected BlockEngine cipher;

    public BufferedBlockCipher(BlockEngine cipher)
    {
        this.cipher = cipher;
        buf = new byte[cipher.getBlockSize()];
        bufOff = 0;
    }

    public void init(boolean forEncryption, CipherParameters params)
    {
        this.forEncryption = forEncryption;
        reset();
        cipher.init(forEncryption, params);
    }

    public int getOutputSize(int len)
    {
        return len + bufOff;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        int blockSize = buf.length;
        int resultLen = 0;
        int gapLen = blockSize - bufOff;

        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
            resultLen += cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;

            while (len > blockSize)
            {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buf, bufOff, len);
        bufOff += len;
        return resultLen;
    }

    public int doFinal(byte[] out, int outOff)
        throws DataLengthException, IllegalStateException, CipherException
    {
        int resultLen = 0;
        if (bufOff != 0)
        {
            if (bufOff != buf.length)
            {
                throw new DataLengthException("data not block size aligned");
            }
            resultLen = cipher.processBlock(buf, 0, out, outOff);
        }
        reset();
        return resultLen;
    }

    public void reset()
    {
        for (int i = 0; i < buf.length; i++)
        {
            buf[i] = 0;
        }
        bufOff = 0;
        cipher.reset();
    }
}
