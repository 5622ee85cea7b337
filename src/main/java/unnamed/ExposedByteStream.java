package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * buf() returns the live backing array, which may be longer than size(). Only the first size()
 * bytes are valid, and later writes may replace the array.
 */
public class ExposedByteStream extends ByteArrayOutputStream
{
    /**
     * Get a reference to the internal byte buffer
     *
     * @return a reference to the internal buffer.
     */
    public synchronized byte buf()[]
    {
        return buf;
    }
}
