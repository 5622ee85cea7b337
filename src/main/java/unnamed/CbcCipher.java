/*
 * Runs the wrapped BlockEngine in CBC mode. When encrypting, each input block is XORed with the
 * chain (the IV, then the previous ciphertext) before the engine runs, and the output becomes the
 * new chain. When decrypting, the engine output is XORed with the chain, and the input ciphertext
 * becomes the next chain. init must run before processBlock, and successive calls share the chain,
 * so blocks must be fed in order, one whole block per call, with no padding.
 */
package unnamed;

public class CbcCipher implements BlockEngine
{
    private BlockEngine            cipher = null;
    private int             blockSize;
    private byte[]          iv;
    private byte[]          chain;
    private byte[]          temp;
    private boolean encrypting;

    public CbcCipher(BlockEngine cipher)
    {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();

        this.iv = new byte[blockSize];
        this.chain = new byte[blockSize];
        this.temp = new byte[blockSize];
    }

    /**
     * An IV must match the block size exactly. Without a ParamsWithIv, the IV from the previous
     * init is kept, and the chain is reset to it in either case.
     */
    public void init(boolean encrypting, CipherParameters params)
    {
        this.encrypting = encrypting;

        if (params instanceof ParamsWithIv)
        {
            ParamsWithIv ivParam = (ParamsWithIv) params;
            byte[]      newIv = ivParam.getIv();

            if (newIv.length != iv.length)
            {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }

            System.arraycopy(newIv, 0, iv, 0, newIv.length);

            reset();

            cipher.init(encrypting, ivParam.getParameters());
        }
        else
        {
            reset();

            cipher.init(encrypting, params);
        }
    }

    public int getBlockSize()
    {
        return cipher.getBlockSize();
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        return (encrypting) ? encryptBlock(in, inOff, out, outOff) :
                decryptBlock(in, inOff, out, outOff);
    }

    public void reset()
    {
        // Restores the chain to the IV so the next block starts a fresh message.
        System.arraycopy(iv, 0, chain, 0, iv.length);

        cipher.reset();
    }

    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        if (inOff + blockSize > in.length)
        {
            throw new DataLengthException("input buffer too short");
        }

    /*
     * XOR the chain with input block
     */
        for (int i = 0; i < blockSize; i++)
        {
            // The chain array itself holds the XOR result that the engine encrypts; right after,
            // it is overwritten with the ciphertext.
            chain[i] ^= in[inOff + i];
        }

        int length = cipher.processBlock(chain, 0, out, outOff);

        System.arraycopy(out, outOff, chain, 0, chain.length);

        return length;
    }

    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        if (inOff + blockSize > in.length)
        {
            throw new DataLengthException("input buffer too short");
        }

        // The ciphertext is copied before the engine runs because out may be the same buffer as in
        // and would overwrite it.
        System.arraycopy(in, inOff, temp, 0, blockSize);

        int length = cipher.processBlock(in, inOff, out, outOff);

    /*
     * XOR the output block with the chain
     */
        for (int i = 0; i < blockSize; i++)
        {
            out[outOff + i] ^= chain[i];
        }

        byte[]  tmp;

        // The swap makes the saved ciphertext the next chain and reuses the old chain array as the
        // next scratch copy, with no allocation.
        tmp = chain;
        chain = temp;
        temp = tmp;

        return length;
    }
}
