/*
 * Defines two prime-field curve domain parameter sets and uses the static initializer to pick the
 * second as defaultParams. It offers hybrid public-key encryption and symmetric AES-CBC encryption
 * and decryption under a KDF2-derived key. All methods are static and share one random source,
 * which is reseeded before each hybrid encryption. Failures are reported by printing the stack
 * trace and returning null, so callers must check for null.
 */
package unnamed;

import java.math.BigInteger;

public class EllipticCurveCrypto
{

    public static final ECCurve curve192 = new PrimeCurve(new BigInteger("6277101735386680763835789423207666416083908700390324961279"), new BigInteger("fffffffffffffffffffffffffffffffefffffffffffffffc", 16), new BigInteger("64210519e59c80e70fa7e9ab72243049feb8deecc146b9b1", 16));
    /**
     * Each set bundles the curve, a base point decoded from its encoded form, the order, a
     * cofactor of ECConstants.ONE and a seed.
     */
    public static final DomainParams domainParams192 = new DomainParams(curve192, curve192.decodePoint(HexUtil.fromHex("03188da80eb03090f67cbf20eb43a18800f4ff0afd82ff1012")), new BigInteger("ffffffffffffffffffffffff99def836146bc9b1b4d22831", 16), ECConstants.ONE, HexUtil.fromHex("3045AE6FC8422f64ED579528D38120EAE12196D5"));
    public static final ECCurve curve256 = new PrimeCurve(new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853951"), new BigInteger("ffffffff00000001000000000000000000000000fffffffffffffffffffffffc", 16), new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16));
    public static final DomainParams domainParams256 = new DomainParams(curve256, curve256.decodePoint(HexUtil.fromHex("036b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296")), new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16), ECConstants.ONE, HexUtil.fromHex("c49d360886e704936a6678e1139d26b7819f7e90"));
    public static SecureRandom random = SecureRandom.getInstance("SHA256PRNG");
    public static DomainParams defaultParams;
    /**
     * Set to 64 in the static block and passed as the MAC key size to every IES parameter object.
     */
    private static int macKeySize;

    public static void reseedRandom()
    {
        // Feeds free memory and the current time into the shared generator as seed material before
        // ephemeral keys are drawn.
        if (random != null)
        {
            random.setSeed(Runtime.getRuntime().freeMemory());
            random.setSeed(System.currentTimeMillis());
        }
    }

    /**
     * Returns one length byte for the encoded ephemeral public point, then the point itself, then
     * the cipher output. The point length is cast to a byte, so it must fit in a signed byte.
     */
    public static byte[] encryptHybrid(byte data[], PublicKeyParams publicKey, boolean useBlockCipher)
    {
        try
        {
            boolean valid = false;
            PrivateKeyParams ephemeralPrivate = null;
            PublicKeyParams ephemeralPublic = null;
            CurvePoint point = null;
            reseedRandom();
            while (!valid)
            {
                EphemeralKeyGen generator = new EphemeralKeyGen();
                generator.init(new KeyGenParams(defaultParams, random));
                KeyPair result = generator.generate();
                ephemeralPrivate = (PrivateKeyParams)result.getPrivate();
                ephemeralPublic = (PublicKeyParams)result.getPublic();
                // With the cofactor set to ONE in both parameter sets, the scalar equals the
                // ephemeral private key.
                BigInteger ss = defaultParams.getH().multiply(ephemeralPrivate.getKey());
                point = publicKey.getPoint();
                // The recipient point is rebuilt as a new object of the same class before
                // multiplying, so the scalar multiplication never runs on the caller's key object.
                if (point instanceof FpPoint)
                {
                    point = new FpPoint(point.getX(), point.getY(), point.getCurve());
                    point = point.multiply(ss);
                }
                else if (point instanceof ECPoint)
                {
                    point = new ECPoint(point.getCurve(), point.getX(), point.getY());
                    point = point.multiply(ss);
                }
                // retry with a new ephemeral key while the shared point is at infinity
                if (!point.isInfinity())
                {
                    valid = true;
                }
            }

            // BigInteger.toByteArray gives a minimal two's-complement form, so the secret's length
            // can vary by a byte from run to run. It is passed as the first IES parameter.
            byte secret[] = point.getY().toBigInteger().toByteArray();
            point = ephemeralPublic.getPoint();
            byte point_buf[] = null;
            if (point instanceof FpPoint)
            {
                // The ephemeral public point is re-encoded with the flag set to true. Its bytes
                // travel in the output and also go into the IES parameters.
                point_buf = (new FpPoint(point.getX(), point.getY(), point.getCurve(), true)).getEncoded();
            } else if (point instanceof ECPoint)
            {
                point_buf = (new ECPoint(point.getCurve(), point.getX(), point.getY(), true)).getEncoded();
            }

            AuthenticatedCipher crypter;
            IesParams iesParams;
            // When true, the AuthenticatedCipher gets an AES-CBC padded block cipher and a cipher
            // key size of 128. When false, no block cipher is supplied and the plain IesParams is
            // used.
            if (useBlockCipher)
            {
                crypter = new AuthenticatedCipher(new ECDHAgreement(), new Kdf2Generator(new Sha1Digest()), new Hmac(new Sha1Digest()), new PaddedBlockCipher(new CbcCipher(new AesEngine())));
                iesParams = new IesCipherParams(secret, point_buf, macKeySize, 128);
            } else
            {
                crypter = new AuthenticatedCipher(new ECDHAgreement(), new Kdf2Generator(new Sha1Digest()), new Hmac(new Sha1Digest()));
                iesParams = new IesParams(secret, point_buf, macKeySize);
            }
            // true selects encryption, with the ephemeral private key and the recipient's public
            // key as the two key inputs.
            crypter.init(true, ephemeralPrivate, publicKey, iesParams);
            byte output[] = crypter.processBlock(data, 0, data.length);
            byte result[] = new byte[1 + point_buf.length + output.length];
            result[0] = (byte)point_buf.length;
            System.arraycopy(point_buf, 0, result, 1, point_buf.length);
            System.arraycopy(output, 0, result, 1 + point_buf.length, output.length);
            return result;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        } catch (Throwable e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Derives a 16-byte AES key from the given key with KDF2 over SHA-1 and a fixed 8-byte salt.
     * decryptData uses the same salt, so equal keys derive equal AES keys in both methods.
     */
    public static byte[] encryptData(byte input[], byte key[])
    {
        Kdf2Generator gen = new Kdf2Generator(new Sha1Digest());
        byte salt[] = {
            1, 2, 3, 4, 5, 6, 7, 8
        };
        KdfParams params = new KdfParams(key, salt);
        byte p[] = new byte[16];
        gen.init(params);
        gen.generate(p, 0, p.length);
        PaddedBlockCipher engine = new PaddedBlockCipher(new CbcCipher(new AesEngine()));
        engine.init(true, new KeyParameter(p, 0, p.length));
        // getOutputSize gives an upper bound on the output, and the copy at the end trims the
        // result to the bytes actually produced. With 16-byte AES blocks, a 20-byte input takes at
        // least 32 bytes of output.
        byte buf[] = new byte[engine.getOutputSize(input.length)];
        int len = engine.processBytes(input, 0, input.length, buf, 0);
        try
        {
            // doFinal writes the last block and its padding; any of the three listed exceptions
            // makes the method return null.
            len += engine.doFinal(buf, len);
        }
        catch (DataLengthException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        catch (IllegalStateException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        catch (CipherException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        byte output[] = new byte[len];
        System.arraycopy(buf, 0, output, 0, len);
        return output;
    }

    /**
     * Mirrors encryptData with the same KDF and salt but with the cipher set to decrypt, so it
     * only reverses output made from the same key.
     */
    public static byte[] decryptData(byte input[], byte key[])
    {
        Kdf2Generator gen = new Kdf2Generator(new Sha1Digest());
        byte salt[] = {
            1, 2, 3, 4, 5, 6, 7, 8
        };
        KdfParams params = new KdfParams(key, salt);
        byte p[] = new byte[16];
        gen.init(params);
        gen.generate(p, 0, p.length);
        PaddedBlockCipher engine = new PaddedBlockCipher(new CbcCipher(new AesEngine()));
        engine.init(false, new KeyParameter(p, 0, p.length));
        // When decrypting, the buffer can be longer than the plaintext once padding is removed,
        // which is why the result is copied out to exactly len bytes.
        byte buf[] = new byte[engine.getOutputSize(input.length)];
        int len = engine.processBytes(input, 0, input.length, buf, 0);
        try
        {
            len += engine.doFinal(buf, len);
        }
        catch (DataLengthException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        catch (IllegalStateException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        catch (CipherException ecx)
        {
            ecx.printStackTrace();
            return null;
        }
        byte output[] = new byte[len];
        System.arraycopy(buf, 0, output, 0, len);
        return output;
    }

    public static PublicKeyParams decodePublicKey(byte encoded[])
    {
        // Decodes the bytes as a point on the current default curve, so it must run after the
        // static block has set defaultParams.
        return new PublicKeyParams(defaultParams.getCurve().decodePoint(encoded), defaultParams);
    }

    /**
     * Static initializers run in textual order, so this runs after both parameter sets are built.
     * It selects the second set and fixes the MAC key size.
     */
    static
    {
        defaultParams = domainParams256;
        macKeySize = 64;
    }
}
