package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * getBuffer() returns a copy of the bytes written so far, exactly size() long.
 */
public class ExposedByteStream extends ByteArrayOutputStream
{
    /**
     * Get a copy of the written bytes
     *
     * @return the written bytes.
     */
    public synchronized byte getBuffer()[]
    {
        return toByteArray();
    }
}
