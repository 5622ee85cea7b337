package unnamed;

/**
 * A BufferedBlockCipher with PKCS#7 padding: encryption always adds a pad block's worth at most,
 * decryption checks and strips it.
 */
public class PaddedBlockCipher extends BufferedBlockCipher
{
    private BlockPadding padding;

    public PaddedBlockCipher(BlockEngine cipher)
    {
        super(cipher);
        padding = new Pkcs7Padding();
    }

    public int getOutputSize(int len)
    {
        int total = len + bufOff;
        int leftOver = total % buf.length;

        if (leftOver == 0)
        {
            return forEncryption ? total + buf.length : total;
        }
        return total - leftOver + buf.length;
    }

    public int doFinal(byte[] out, int outOff)
        throws DataLengthException, IllegalStateException, CipherException
    {
        int blockSize = buf.length;
        int resultLen = 0;

        if (forEncryption)
        {
            if (bufOff == blockSize)
            {
                resultLen = cipher.processBlock(buf, 0, out, outOff);
                bufOff = 0;
            }
            padding.addPadding(buf, bufOff);
            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
            reset();
            return resultLen;
        }

        if (bufOff != blockSize)
        {
            reset();
            throw new DataLengthException("last block incomplete in decryption");
        }
        try
        {
            resultLen = cipher.processBlock(buf, 0, buf, 0);
            resultLen -= padding.padCount(buf);
            System.arraycopy(buf, 0, out, outOff, resultLen);
        }
        finally
        {
            reset();
        }
        return resultLen;
    }
}
