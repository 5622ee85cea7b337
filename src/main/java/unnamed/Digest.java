package unnamed;

/**
 * A message digest: bytes in, the hash out.
 */
public interface Digest
{
    /**
     * The digest length in bytes.
     */
    public int getDigestLength();

    public void update(byte in);

    public void update(byte[] in, int inOff, int len);

    /**
     * Writes the digest at outOff and resets; returns its length.
     */
    public int doFinal(byte[] out, int outOff);
}
