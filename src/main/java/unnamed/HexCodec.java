package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Hex: lower case out; either case in, whitespace skipped.
 */
public class HexCodec implements Encoder
{
    private static final String DIGITS = "0123456789abcdef";

    public int encode(byte[] data, int off, int length, OutputStream out)
        throws IOException
    {
        for (int i = off; i < off + length; i++)
        {
            out.write(DIGITS.charAt((data[i] >> 4) & 0x0f));
            out.write(DIGITS.charAt(data[i] & 0x0f));
        }
        return length * 2;
    }

    public int decode(String data, OutputStream out)
        throws IOException
    {
        int count = 0;
        int high = -1;
        for (int i = 0; i < data.length(); i++)
        {
            char c = data.charAt(i);
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t')
            {
                continue;
            }
            int v = Character.digit(c, 16);
            if (v < 0)
            {
                throw new IOException("invalid hex character " + c);
            }
            if (high < 0)
            {
                high = v;
            }
            else
            {
                out.write((high << 4) | v);
                high = -1;
                count++;
            }
        }
        return count;
    }
}
