package unnamed;

/**
 * Marker for anything handed to a cipher, key agreement or generator as its parameters.
 */
public interface CipherParameters
{
}
