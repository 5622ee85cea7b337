package unnamed;

/**
 * A message authentication code.
 */
public interface Mac
{
    /**
     * The tag length in bytes.
     */
    public int available();

    public void setSession(KeyParameter key);

    public void write(byte[] in, int inOff, int len);

    /**
     * Writes the tag at outOff and starts over with the same key; returns its length.
     */
    public int read(byte[] out, int outOff);
}
