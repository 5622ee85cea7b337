// Part of the bank stand-in (test side, never in the app): the bank's half of the app's crypto,
// built on the app's own classes. The bank's private key is stubs/bank-key.hex.
package stubs.bank;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;

import unnamed.AesEngine;
import unnamed.AuthenticatedCipher;
import unnamed.Base64;
import unnamed.CbcCipher;
import unnamed.CurvePoint;
import unnamed.DomainParams;
import unnamed.ECDHAgreement;
import unnamed.EllipticCurveCrypto;
import unnamed.Hmac;
import unnamed.IesCipherParams;
import unnamed.Kdf2Generator;
import unnamed.PaddedBlockCipher;
import unnamed.PrivateKeyParams;
import unnamed.PublicKeyParams;
import unnamed.Sha1Digest;

public class BankCrypto
{
    /** IV (16) and seed (15) encrypted: one padded AES block pair. */
    private static final int CIPHER_LENGTH = 32;

    private static final int MAC_LENGTH = 20;

    /**
     * Reads the private scalar d, one hex line (e.g. stubs/bank-key.hex).
     */
    public static BigInteger loadKey(String path) throws IOException
    {
        BufferedReader in = new BufferedReader(new FileReader(path));
        try
        {
            return new BigInteger(in.readLine().trim(), 16);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Undoes SessionToken.getToken(): Base64, "xy", then encryptHybrid's 0x21 || Rc || C || T
     * with d. Returns the 16-byte IV, the session key; null if the token is not one or the
     * MAC or pad fails.
     */
    public static byte[] recoverSessionKey(String token, BigInteger d)
    {
        byte[] all = Base64.decode(token);
        if (all.length < 3 || all[0] != 'x' || all[1] != 'y')
        {
            return null;
        }
        int rcLength = all[2] & 0xff;
        if (all.length < 3 + rcLength + CIPHER_LENGTH + MAC_LENGTH)
        {
            return null;
        }
        byte[] rc = new byte[rcLength];
        System.arraycopy(all, 3, rc, 0, rcLength);
        try
        {
            DomainParams domain = EllipticCurveCrypto.defaultParams;
            PublicKeyParams ephemeral = EllipticCurveCrypto.decodePublicKey(rc);
            // V = the Y coordinate of d.R, as the sender's h.e.Q
            CurvePoint s = ephemeral.getPoint().multiply(domain.getH().multiply(d));
            byte[] v = s.getY().toBigInteger().toByteArray();

            AuthenticatedCipher crypter = new AuthenticatedCipher(new ECDHAgreement(),
                new Kdf2Generator(new Sha1Digest()), new Hmac(new Sha1Digest()),
                new PaddedBlockCipher(new CbcCipher(new AesEngine())));
            crypter.init(false, new PrivateKeyParams(d, domain), ephemeral, new IesCipherParams(v, rc, 64, 128));
            byte[] plain = crypter.processBlock(all, 3 + rcLength, CIPHER_LENGTH + MAC_LENGTH);
            byte[] iv = new byte[16];
            System.arraycopy(plain, 0, iv, 0, iv.length);
            return iv;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Undoes BaseMessage.buildToken: Base64, drop the "12" prefix, decryptData. Null on failure.
     */
    public static byte[] decryptRequest(String smsText, byte[] key)
    {
        byte[] all = Base64.decode(smsText);
        if (all.length < 2)
        {
            return null;
        }
        byte[] data = new byte[all.length - 2];
        System.arraycopy(all, 2, data, 0, data.length);
        return EllipticCurveCrypto.decryptData(data, key);
    }

    /**
     * What ServerCallback reads: Base64("12" || encryptData(plain, key)).
     */
    public static String encryptReply(byte[] plain, byte[] key)
    {
        byte[] data = EllipticCurveCrypto.encryptData(plain, key);
        byte[] all = new byte[data.length + 2];
        all[0] = '1';
        all[1] = '2';
        System.arraycopy(data, 0, all, 2, data.length);
        return new String(Base64.encode(all));
    }
}
