package unnamed;

/**
 * Ciphertext that does not decrypt: a bad pad or a failed MAC.
 */
public class CipherException extends Exception
{
    public CipherException()
    {
    }

    public CipherException(String message)
    {
        super(message);
    }
}
