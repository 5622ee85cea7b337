/*
 * Encodes byte ranges into the standard base64 alphabet with '=' padding, and decodes base64
 * strings back to bytes, writing results to an OutputStream. The constructor builds decodeTable by
 * inverting encodeTable, so both directions share one alphabet. Decoding trims trailing
 * whitespace, reads every full quartet except the last in a loop that skips whitespace between
 * characters, and hands the final four characters to decodeLastBlock, which handles padding.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec implements Encoder
{
    protected final byte encodeTable[] =
            {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
             'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b',
             'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
             'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3',
             '4', '5', '6', '7', '8', '9', '+', '/'};
    protected byte padByte;
    /**
     * Indexed by character code with 128 entries, so decoded characters must be below 128 or the
     * lookup throws. ASCII characters outside the alphabet read as 0.
     */
    protected final byte decodeTable[];

    /**
     * Maps each alphabet character back to its position; for example encodeTable[26] is 'a', so
     * decodeTable['a'] becomes 26.
     */
    protected void buildDecodeTable()
    {
        for (int i = 0; i < encodeTable.length; i++)
            decodeTable[encodeTable[i]] = (byte)i;
    }

    public Base64Codec()
    {
        decodeTable = new byte[128];
        padByte = '=';
        buildDecodeTable();
    }

    public int encode(byte in[], int offset, int length, OutputStream out)
            throws IOException
    {
        // Full 3-byte groups go through the loop and 1 or 2 leftover bytes go to the switch. For
        // length 5: modulus 2 and dataLength 3, so the loop writes 4 characters, case 2 writes 3
        // more plus one '=', and the method returns 8.
        int modulus = length % 3;
        int dataLength = length - modulus;
        for (int j = offset; j < offset + dataLength; j += 3)
        {
            // Masking with 0xff stops sign extension of negative bytes from leaking into the
            // shifted bits.
            int b1 = in[j] & 0xff;
            int b2 = in[j + 1] & 0xff;
            int b3 = in[j + 2] & 0xff;
            // The 24 bits of the group are split into four 6-bit alphabet indices, from the most
            // significant bits down.
            int index0 = b1 >>> 2 & 0x3f;
            int index1 = (b1 << 4 | b2 >>> 4) & 0x3f;
            int index2 = (b2 << 2 | b3 >>> 6) & 0x3f;
            int index3 = b3 & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(encodeTable[index2]);
            out.write(encodeTable[index3]);
        }

        switch (modulus)
        {
        case 1:
        {
            int b1 = in[offset + dataLength] & 0xff;
            int index0 = b1 >>> 2 & 0x3f;
            // The lone byte's low 2 bits become the top of the second index and its lower 4 bits
            // are zero.
            int index1 = b1 << 4 & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(padByte);
            out.write(padByte);
            break;
        }

        case 2:
        {
            int b1 = in[offset + dataLength] & 0xff;
            int b2 = in[offset + dataLength + 1] & 0xff;
            int index0 = b1 >>> 2 & 0x3f;
            int index1 = (b1 << 4 | b2 >>> 4) & 0x3f;
            int index2 = b2 << 2 & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(encodeTable[index2]);
            out.write(padByte);
            break;
        }
        }
        // Returns the number of characters written, which is always a multiple of 4.
        return 4 * (dataLength / 3) + (modulus != 0 ? 4 : 0);
    }

    private boolean isWhitespace(char c)
    {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    public int decode(String in, OutputStream out)
            throws IOException
    {
        int count = 0;
        int end = in.length();
        // ignore trailing whitespace
        for (; end > 0 && isWhitespace(in.charAt(end - 1)); end--);
        // The loop stops before the last four non-whitespace-trimmed characters, which
        // decodeLastBlock handles. The trimmed input must have at least four characters, or
        // charAt(end - 4) throws.
        int finish = end - 4;
        for (int pos = skipWhitespace(in, 0, finish); pos < finish;)
        {
            byte b0 = decodeTable[in.charAt(pos++)];
            pos = skipWhitespace(in, pos, finish);
            byte b1 = decodeTable[in.charAt(pos++)];
            pos = skipWhitespace(in, pos, finish);
            byte b2 = decodeTable[in.charAt(pos++)];
            pos = skipWhitespace(in, pos, finish);
            byte b3 = decodeTable[in.charAt(pos++)];
            // OutputStream.write keeps only the low 8 bits, so the high bits left by the shifts
            // drop out. For "TWFu", the values 19, 22, 5, 46 give 77, 353 & 0xff = 97 and 366 &
            // 0xff = 110, which is "Man".
            out.write(b0 << 2 | b1 >> 4);
            out.write(b1 << 4 | b2 >> 2);
            out.write(b2 << 6 | b3);
            pos = skipWhitespace(in, pos, finish);
            count += 3;
        }

        count += decodeLastBlock(out, in.charAt(end - 4), in.charAt(end - 3), in.charAt(end - 2), in.charAt(end - 1));
        return count;
    }

    private int decodeLastBlock(OutputStream out, char c1, char c2, char c3, char c4)
            throws IOException
    {
        // A pad in the third position means the quartet carries one byte, a pad only in the fourth
        // means two bytes, and no pad means three. The return value adds that count to the total.
        if (c3 == padByte)
        {
            out.write(decodeTable[c1] << 2 | decodeTable[c2] >> 4);
            return 1;
        }
        if (c4 == padByte)
        {
            byte a = decodeTable[c1];
            byte b = decodeTable[c2];
            byte c = decodeTable[c3];
            out.write(a << 2 | b >> 4);
            out.write(b << 4 | c >> 2);
            return 2;
        } else
        {
            byte a = decodeTable[c1];
            byte b = decodeTable[c2];
            byte c = decodeTable[c3];
            byte d = decodeTable[c4];
            out.write(a << 2 | b >> 4);
            out.write(b << 4 | c >> 2);
            out.write(c << 6 | d);
            return 3;
        }
    }

    private int skipWhitespace(String in, int offset, int end)
    {
        for (; offset < end && isWhitespace(in.charAt(offset)); offset++);
        return offset;
    }
}
