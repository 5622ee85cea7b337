package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HexUtil {

    private static final Encoder hexCodec = new HexCodec();

    /**
     * Hands the string to hexCodec.decode and returns the bytes it writes. An IOException is
     * rethrown unchecked.
     */
    public static byte[] fromHex(String string) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            hexCodec.decode(string, out);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding Hex string: " + e);
        }
        return out.toByteArray();
    }

}
