/*
 * Carries derivation and encoding byte arrays and a MAC key size as cipher parameters. The arrays
 * are stored and returned by reference, so callers share them with this object.
 */
package unnamed;

public class IesParams implements CipherParameters
{

    private byte derivation[];
    private byte encoding[];
    private int macKeySize;

    public IesParams(byte derivation[], byte encoding[], int macKeySize)
    {
        this.derivation = derivation;
        this.encoding = encoding;
        this.macKeySize = macKeySize;
    }

    public byte[] getDerivation()
    {
        return derivation;
    }

    public byte[] getEncoding()
    {
        return encoding;
    }

    public int getMacKeySize()
    {
        return macKeySize;
    }
}
