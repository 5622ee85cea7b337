package unnamed;

/**
 * A seedable source of random bytes.
 */
public interface RandomGenerator
{
    public void addSeedMaterial(long seed);

    public void nextBytes(byte[] bytes);
}
