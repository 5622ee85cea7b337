/*
 * Static Base64 helpers that run one shared Base64Codec over an in-memory stream and return its
 * bytes, rethrowing any IOException as RuntimeException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64
{
	private static final Encoder encoder = new Base64Codec();

    public static byte[] encode(
        byte[]    data)
    {
        // Initial capacity is the padded encoded length, for example 5 input bytes give (5 + 2) /
        // 3 * 4 = 8.
        int len = (data.length + 2) / 3 * 4;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
        	encoder.encode(data, 0, data.length, bOut);
        }
        catch (IOException e)
        {
            throw new RuntimeException(
                "exception encoding base64 string: " + e);
        }

        return bOut.toByteArray();
    }

    public static byte[] decode(
        String    data)
    {
        // Only a starting size: 8 characters give 8 / 4 * 3 = 6 bytes, and the stream grows if
        // more are written.
        int len = data.length() / 4 * 3;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
        	encoder.decode(data, bOut);
        }
        catch (IOException e)
        {
            throw new RuntimeException(
                "exception decoding base64 string: " + e);
        }

        return bOut.toByteArray();
    }
}
