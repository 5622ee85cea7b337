package unnamed;

import java.io.ByteArrayInputStream;

/**
 * An input stream whose byte array can be swapped, so one DataInputStream reads many records.
 */
public class ReusableByteStream extends ByteArrayInputStream {

    public ReusableByteStream(byte[] data) {
        super(data);
    }

    /**
     * Reads from the start of the given array on.
     */
    public void setBuffer(byte[] data) {
        buf = data;
        pos = 0;
        count = data.length;
        mark = 0;
    }
}
