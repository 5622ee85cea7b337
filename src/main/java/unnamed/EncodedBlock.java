package unnamed;

/**
 * Getters return the held array and payload themselves, not copies.
 */
public class EncodedBlock implements Payload
{
    private byte[] data;
    private Payload inner;

    public byte[] getData()
    {
        return data;
    }

    public Payload getInner()
    {
        return inner;
    }
}
