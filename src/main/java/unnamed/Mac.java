package unnamed;

/**
 * A message authentication code.
 */
public interface Mac
{
    /**
     * The tag length in bytes.
     */
    public int getMacSize();

    public void init(KeyParameter key);

    public void update(byte[] in, int inOff, int len);

    /**
     * Writes the tag at outOff and starts over with the same key; returns its length.
     */
    public int doFinal(byte[] out, int outOff);
}
