/*
 * Builds a session token once and caches it. The constructor draws a random 16-byte IV and 15-byte
 * seed. getToken encrypts the IV followed by the seed with the public key read from the
 * /publicKey.pub resource. It places the two marker bytes "xy", the ciphertext and the
 * platform-plus-session text into one fixed 114-byte buffer and Base64-encodes it. getIv returns
 * the same IV array that went into the encryption.
 */
package unnamed;

import java.io.InputStream;

public class SessionToken {

    /**
     * Null until getToken succeeds. A failed encryption leaves it null, so the next call tries the
     * whole build again.
     */
    private String cachedToken;

    private byte[] seed;

    private byte[] iv;

    public byte[] getIv() {
        return iv;
    }

    public final int ivLength = 16;

    public final int seedLength = 15;

    private byte[] payload;

    private int sessionId;

    public SessionToken(int session_id) {

        sessionId = session_id;

        SecureRandom random = new SecureRandom();
        iv = new byte[ivLength];
        seed = new byte[seedLength];
        random.fillBytes(iv);
        random.fillBytes(seed);
        cachedToken = null;
    }

    public String getToken() {
        if (cachedToken == null) {
            byte[] concat = new byte[ivLength + seedLength];
            System.arraycopy(iv, 0, concat, 0, iv.length);
            System.arraycopy(seed, 0, concat, iv.length, seed.length);
            byte[] encrypted = encryptWithPublicKey(concat);
            if (encrypted == null) {
                System.out.println("encrypted = null");
                return null;
            }
            // Fixed size. Bytes after the platform text stay zero and are included in the Base64
            // output.
            payload = new byte[114];
            System.arraycopy("xy".getBytes(), 0, payload, 0, 2);
            System.arraycopy(encrypted, 0, payload, 2, encrypted.length);
            byte[] platformInfo = buildPlatformInfo().getBytes();
            System.arraycopy(platformInfo,
                0,
                payload,
                2 + encrypted.length,
                platformInfo.length);
            cachedToken = encodeToString(payload);
            return cachedToken;
        } else {
            return cachedToken;
        }

    }

    private byte[] encryptWithPublicKey(byte[] data) {
        // get the public key byte array
        byte[] publickey =
            HexUtil.fromHex(readResource("/publicKey.pub"));

        // decode the public key
        PublicKeyParams keyParams = EllipticCurveCrypto.decodePublicKey(publickey);

        // encrypt the data
        return EllipticCurveCrypto.encryptHybrid(data, keyParams, true);
    }

    private String buildPlatformInfo() {
        String platform = System.getProperty("microedition.platform");
        if (platform != null && !"".equals(platform)) {
            // Keeps at most 19 characters. For example, a 22-character platform name with session
            // id 7 becomes its first 19 characters followed by ";7".
            if (platform.length() > 19) {
                platform = platform.substring(0, 19);
            }
        } else {
            platform = "UNKNOWN";
        }
        return platform + ";" + sessionId;
    }

    private String encodeToString(byte[] data) {
        return new String(Base64.encode(data));
    }

    /**
     * Reads one byte at a time and turns each into a char. Any exception, including a null stream
     * when the resource is absent, makes the method return null.
     */
    private String readResource(String resourceName) {
        InputStream is = this.getClass().getResourceAsStream(resourceName);
        StringBuffer sb = new StringBuffer();
        try {
            int ch = is.read();
            for(;ch != -1; ch = is.read()   )
               sb.append((char)ch);
            
        } catch (Exception e) {
            return null;
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                // a missing resource has no stream to close
            }
        }
        return sb.toString();
    }

}
