package unnamed;

/**
 * Input or output of the wrong length for a cipher.
 */
public class DataLengthException extends RuntimeException
{
    public DataLengthException(String message)
    {
        super(message);
    }
}
