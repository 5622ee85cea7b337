package unnamed;

/**
 * A seedable source of random bytes.
 */
public interface RandomGenerator
{
    public void seedCounter(long seed);

    public void encryptBytes(byte[] bytes);
}
