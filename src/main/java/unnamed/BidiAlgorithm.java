package unnamed;

import java.text.Bidi;

/**
 * Bidi levels of one paragraph, handed on to java.text.Bidi (CLDC has none). Flags as there:
 * 0 left to right, 1 right to left. Reports exactly one level per character.
 */
public class BidiAlgorithm {

    private final Bidi bidi;

    public BidiAlgorithm(String text, int flags) {
        bidi = new Bidi(text, flags);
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
