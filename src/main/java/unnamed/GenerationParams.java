package unnamed;

/**
 * Pairs a SecureRandom with an index; only the SecureRandom is exposed.
 */
public class GenerationParams
{
    private int index;
    private SecureRandom target;

    public GenerationParams (SecureRandom t, int i)
    {
        this.target = t;
        this.index = i;
    }

    public SecureRandom getTarget ()
    {
        return target;
    }
}
