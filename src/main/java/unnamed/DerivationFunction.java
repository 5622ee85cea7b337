package unnamed;

/**
 * Derives key bytes from a shared secret.
 */
public interface DerivationFunction
{
    public void init(KdfParams params);

    public int generate(byte[] out, int outOff, int len);
}
