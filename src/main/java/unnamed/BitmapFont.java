package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * A bitmap font read from a .bmf resource: one PNG strip holding every glyph side by side, the
 * sorted list of chars it covers and each glyph's width. Fonts are loaded once per path.
 *
 * .bmf layout (big endian): unsigned byte glyph height, unsigned byte line gap, unsigned short
 * glyph count n, n chars in ascending order, n signed byte widths, int PNG length, the PNG bytes.
 * Glyph k starts in the strip at the sum of the widths before it.
 */
public class BitmapFont {

    private static final Hashtable fonts = new Hashtable();

    private final Image strip;
    private final char[] chars;
    private final short[] xOffsets;
    private final byte[] widths;
    private final int charHeight;
    private final int gap;
    private final int spaceIndex;

    private BitmapFont(String path) throws IOException {
        DataInputStream in = new DataInputStream(getClass().getResourceAsStream(path));
        try {
            charHeight = in.readUnsignedByte();
            gap = in.readUnsignedByte();
            int count = in.readUnsignedShort();
            chars = new char[count];
            for (int k = 0; k < count; k++) {
                chars[k] = in.readChar();
            }
            widths = new byte[count];
            xOffsets = new short[count];
            short x = 0;
            for (int k = 0; k < count; k++) {
                widths[k] = in.readByte();
                xOffsets[k] = x;
                x += widths[k];
            }
            byte[] png = new byte[in.readInt()];
            in.readFully(png);
            strip = Image.createImage(png, 0, png.length);
        } finally {
            in.close();
        }
        spaceIndex = indexOf(' ');
    }

    /**
     * Returns the font stored at the resource path, loading it on first use. A missing or broken
     * font is a RuntimeException: the fonts ship with the application.
     */
    public static synchronized BitmapFont forPath(String path) {
        BitmapFont font = (BitmapFont) fonts.get(path);
        if (font == null) {
            try {
                font = new BitmapFont(path);
            } catch (IOException e) {
                throw new RuntimeException("font " + path + ": " + e.getMessage());
            }
            fonts.put(path, font);
        }
        return font;
    }

    /**
     * Lays out text with one cell per char: the glyph index, -2 for '\n', -1 for a char the font
     * lacks (drawn as nothing).
     */
    public ImageTextLayout createRenderer(String text) {
        int[] codes = new int[text.length()];
        for (int i = 0; i < codes.length; i++) {
            char c = text.charAt(i);
            codes[i] = c == '\n' ? -2 : indexOf(c);
        }
        return new ImageTextLayout(strip, codes, xOffsets, widths, charHeight, spaceIndex, gap);
    }

    /* binary search in the sorted char list; -1 when absent */
    private int indexOf(char c) {
        int low = 0;
        int high = chars.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (chars[mid] < c) {
                low = mid + 1;
            } else if (chars[mid] > c) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -1;
    }
}
