package unnamed;

/**
 * A block cipher working on one block at a time.
 */
public interface BlockEngine
{
    public void init(boolean forEncryption, CipherParameters params);

    public int getBlockSize();

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    public void reset();
}
