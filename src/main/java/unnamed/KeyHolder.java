package unnamed;

/**
 * A private key: the scalar d.
 */
public class KeyHolder extends ContextHolder implements TransferPart
{
    private KeyBytes key;

    public KeyHolder(KeyBytes key, Session session)
    {
        super(true, session);
        this.key = key;
    }

    public KeyBytes getKey()
    {
        return key;
    }
}
