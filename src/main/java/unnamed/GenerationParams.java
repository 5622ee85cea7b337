package unnamed;

/**
 * Pairs a SecureRandom with a strength in bits; only the SecureRandom is exposed.
 */
public class GenerationParams
{
    private int strength;
    private SecureRandom random;

    public GenerationParams (SecureRandom random, int strength)
    {
        this.random = random;
        this.strength = strength;
    }

    public SecureRandom getRandom ()
    {
        return random;
    }
}
