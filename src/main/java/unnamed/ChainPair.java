package unnamed;

/**
 * Holds a SecureRandom and a Payload, exposed only through getters.
 */
public class ChainPair implements Payload
{
    private SecureRandom first;
    private Payload second;

    public SecureRandom getFirst()
    {
        return first;
    }

    public Payload getSecond()
    {
        return second;
    }
}
