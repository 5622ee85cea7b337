package unnamed;

/**
 * A message digest: bytes in, the hash out.
 */
public interface Digest
{
    /**
     * The digest length in bytes.
     */
    public int size();

    public void writeByte(byte in);

    public void writeBytes(byte[] in, int inOff, int len);

    /**
     * Writes the digest at outOff and resets; returns its length.
     */
    public int readBytes(byte[] out, int outOff);
}
