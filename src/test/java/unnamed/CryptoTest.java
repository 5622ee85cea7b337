package unnamed;

import java.math.BigInteger;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.BankCrypto;

/**
 * The key exchange token, a request and a reply against the bank stand-in's crypto.
 */
public class CryptoTest
{
    @Test
    public void tokenRequestAndReply() throws Exception
    {
        SessionToken session = new SessionToken(42);
        String token = session.getToken();
        Assert.assertEquals(152, token.length());
        BigInteger d = BankCrypto.loadKey("stubs/bank-key.hex");
        byte[] key = BankCrypto.recoverSessionKey(token, d);
        Assert.assertArrayEquals(session.getIv(), key);

        // as BaseMessage.buildToken: Base64("12" || encryptData(data, key))
        byte[] enc = EllipticCurveCrypto.encryptData("1;2;3;request".getBytes(), key);
        byte[] sent = new byte[enc.length + 2];
        System.arraycopy("12".getBytes(), 0, sent, 0, 2);
        System.arraycopy(enc, 0, sent, 2, enc.length);
        Assert.assertEquals("1;2;3;request", new String(BankCrypto.decryptRequest(new String(Base64.encode(sent)), key)));

        // as ServerCallback: Base64-decode, drop two bytes, decryptData
        byte[] reply = Base64.decode(BankCrypto.encryptReply("ok\n90\n".getBytes(), key));
        byte[] data = new byte[reply.length - 2];
        System.arraycopy(reply, 2, data, 0, data.length);
        Assert.assertEquals("ok\n90\n", new String(EllipticCurveCrypto.decryptData(data, key)));
    }

    @Test
    public void badPadGivesNull()
    {
        byte[] key = new byte[16];
        // 16 bytes in: the last block is all pad (0x10); flipping a bit of the block before
        // makes its last byte 0x11
        byte[] enc = EllipticCurveCrypto.encryptData(new byte[16], key);
        Assert.assertEquals(32, enc.length);
        enc[15] ^= 0x01;
        Assert.assertNull(EllipticCurveCrypto.decryptData(enc, key));
    }
}
