package unnamed;

import java.text.Bidi;

/**
 * Bidi levels of one paragraph, handed on to java.text.Bidi (CLDC has none). Flags as there:
 * 0 left to right, 1 right to left. Reports exactly one level per character.
 */
public class BidiAlgorithm {

    private final Bidi bidi;

    public BidiAlgorithm(String text, int flags) {
        // a '-' between two digits counts as '.', a common separator, so the number keeps its order
        char[] chars = text.toCharArray();
        for (int i = 1; i < chars.length - 1; i++) {
            if (chars[i] == '-' && Character.isDigit(chars[i - 1]) && Character.isDigit(chars[i + 1])) {
                chars[i] = '.';
            }
        }
        bidi = new Bidi(chars, 0, null, 0, chars.length, flags);
    }

    public int getLength() {
        return bidi.getLength();
    }

    public int getLevelAt(int offset) {
        return bidi.getLevelAt(offset);
    }

    /* reorders objects[objectStart..objectStart+count) from logical to visual order */
    public static void reorderVisually(byte[] levels, int levelStart, Object[] objects, int objectStart, int count) {
        Bidi.reorderVisually(levels, levelStart, objects, objectStart, count);
    }
}
