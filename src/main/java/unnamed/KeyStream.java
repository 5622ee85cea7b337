package unnamed;

/**
 * Derives key bytes from a shared secret.
 */
public interface KeyStream
{
    public void init(BytePair params);

    public int generate(byte[] out, int outOff, int len);
}
