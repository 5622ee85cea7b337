package unnamed;

/**
 * The KDF2 key derivation, block i = H(shared || BE32(i) || iv) for i from 1.
 */
public class Kdf2Generator implements DerivationFunction
{
    private Digest digest;
    private byte[] shared;
    private byte[] iv;

    public Kdf2Generator(Digest digest)
    {
        this.digest = digest;
    }

    public void init(KdfParams params)
    {
        shared = params.getShared();
        iv = params.getIv();
    }

    public int generate(byte[] out, int outOff, int len)
    {
        byte[] block = new byte[digest.getDigestLength()];
        int counter = 1;
        int done = 0;
        while (done < len)
        {
            digest.update(shared, 0, shared.length);
            digest.update((byte)(counter >>> 24));
            digest.update((byte)(counter >>> 16));
            digest.update((byte)(counter >>> 8));
            digest.update((byte)counter);
            if (iv != null)
            {
                digest.update(iv, 0, iv.length);
            }
            digest.doFinal(block, 0);

            int n = Math.min(block.length, len - done);
            System.arraycopy(block, 0, out, outOff + done, n);
            done += n;
            counter++;
        }
        return len;
    }
}
