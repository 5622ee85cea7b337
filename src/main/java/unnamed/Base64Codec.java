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
    protected final byte decodeTable[];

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
        int offset1 = length % 3;
        int i = length - offset1;
        for (int count_0 = offset; count_0 < offset + i; count_0 += 3)
        {
            int block = in[count_0] & 0xff;
            int group = in[count_0 + 1] & 0xff;
            int triplet = in[count_0 + 2] & 0xff;
            int index0 = block >>> 2 & 0x3f;
            int index1 = (block << 4 | group >>> 4) & 0x3f;
            int index2 = (group << 2 | triplet >>> 6) & 0x3f;
            int index3 = triplet & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(encodeTable[index2]);
            out.write(encodeTable[index3]);
        }

        switch (offset1)
        {
        case 1: // '\001'
        {
            int block = in[offset + i] & 0xff;
            int index0 = block >>> 2 & 0x3f;
            int index1 = block << 4 & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(padByte);
            out.write(padByte);
            break;
        }

        case 2: // '\002'
        {
            int group = in[offset + i] & 0xff;
            int triplet = in[offset + i + 1] & 0xff;
            int index0 = group >>> 2 & 0x3f;
            int index1 = (group << 4 | triplet >>> 4) & 0x3f;
            int index2 = triplet << 2 & 0x3f;
            out.write(encodeTable[index0]);
            out.write(encodeTable[index1]);
            out.write(encodeTable[index2]);
            out.write(padByte);
            break;
        }
        }
        return 4 * (i / 3) + (offset1 != 0 ? 4 : 0);
    }

    private boolean isWhitespace(char c)
    {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    public int decode(String in, OutputStream out)
            throws IOException
    {
        int count = 0;
        int offset0 = in.length();
        // ignore trailing whitespace
        for (; offset0 > 0 && isWhitespace(in.charAt(offset0 - 1)); offset0--);
        int i = offset0 - 4;
        for (int offset1 = skipWhitespace(in, 0, i); offset1 < i;)
        {
            byte b0 = decodeTable[in.charAt(offset1++)];
            offset1 = skipWhitespace(in, offset1, i);
            byte b1 = decodeTable[in.charAt(offset1++)];
            offset1 = skipWhitespace(in, offset1, i);
            byte b2 = decodeTable[in.charAt(offset1++)];
            offset1 = skipWhitespace(in, offset1, i);
            byte b3 = decodeTable[in.charAt(offset1++)];
            out.write(b0 << 2 | b1 >> 4);
            out.write(b1 << 4 | b2 >> 2);
            out.write(b2 << 6 | b3);
            offset1 = skipWhitespace(in, offset1, i);
            count += 3;
        }

        count += decodeLastBlock(out, in.charAt(offset0 - 4), in.charAt(offset0 - 3), in.charAt(offset0 - 2), in.charAt(offset0 - 1));
        return count;
    }

    private int decodeLastBlock(OutputStream out, char c2, char c3, char c4, char c5)
            throws IOException
    {
        if (c4 == padByte)
        {
            out.write(decodeTable[c2] << 2 | decodeTable[c3] >> 4);
            return 1;
        }
        if (c5 == padByte)
        {
            byte a = decodeTable[c2];
            byte b = decodeTable[c3];
            byte c = decodeTable[c4];
            out.write(a << 2 | b >> 4);
            out.write(b << 4 | c >> 2);
            return 2;
        } else
        {
            byte a = decodeTable[c2];
            byte b = decodeTable[c3];
            byte c = decodeTable[c4];
            byte d = decodeTable[c5];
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
