package unnamed;

/**
 * A seedable source of random bytes.
 */
public interface OutputSink
{
    public void seedCounter(long seed);

    public void encryptBytes(byte[] bytes);
}
