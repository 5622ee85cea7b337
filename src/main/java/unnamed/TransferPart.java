package unnamed;

/**
 * Marker for one half of a generated key pair (see TransferPair).
 */
public interface TransferPart
{
}
