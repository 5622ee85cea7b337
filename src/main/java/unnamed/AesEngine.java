package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES block, handed on to javax.crypto ("AES/ECB/NoPadding"); the key is a KeyParameter.
 */
public class AesEngine implements BlockEngine
{
    private static final int BLOCK_SIZE = 16;

    private Cipher cipher;

    public void init(boolean forEncryption, CipherParameters params)
    {
        try
        {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                new SecretKeySpec(((KeyParameter)params).getBytes(), "AES"));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalArgumentException("AES init: " + e);
        }
    }

    public int getBlockSize()
    {
        return BLOCK_SIZE;
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        if (cipher == null)
        {
            throw new IllegalStateException("AES engine not initialised");
        }
        try
        {
            return cipher.doFinal(in, inOff, BLOCK_SIZE, out, outOff);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException("AES: " + e);
        }
    }

    public void reset()
    {
    }
}
