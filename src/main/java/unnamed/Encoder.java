package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A text encoding of bytes.
 */
public interface Encoder
{
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException;

    /**
     * Decodes the text, writing the bytes to out; returns their number.
     */
    public int decode(String data, OutputStream out) throws IOException;
}
