package unnamed;

/**
 * A buffer too short for a block.
 */
public class BufferLengthException extends DataLengthException
{
    public BufferLengthException(String message)
    {
        super(message);
    }
}
