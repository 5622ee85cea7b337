package unnamed;

/**
 * Not a MAC: the KDF2 key derivation, block i = H(shared || BE32(i) || iv) for i from 1.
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
        byte[] block = new byte[digest.size()];
        int counter = 1;
        int done = 0;
        while (done < len)
        {
            digest.writeBytes(shared, 0, shared.length);
            digest.writeByte((byte)(counter >>> 24));
            digest.writeByte((byte)(counter >>> 16));
            digest.writeByte((byte)(counter >>> 8));
            digest.writeByte((byte)counter);
            if (iv != null)
            {
                digest.writeBytes(iv, 0, iv.length);
            }
            digest.readBytes(block, 0);

            int n = Math.min(block.length, len - done);
            System.arraycopy(block, 0, out, outOff + done, n);
            done += n;
            counter++;
        }
        return len;
    }
}
