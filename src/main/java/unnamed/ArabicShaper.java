package unnamed;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

/**
 * Turns Arabic and Persian letters in logical order into their contextual presentation forms,
 * handed on to ICU4J's ArabicShaping. The output is as long as the input: a lam-alef ligature
 * leaves a space at the end of the text.
 */
public class ArabicShaper {

    private static final ArabicShaping shaping = new ArabicShaping(
            ArabicShaping.LETTERS_SHAPE | ArabicShaping.LENGTH_FIXED_SPACES_AT_END
            | ArabicShaping.TEXT_DIRECTION_LOGICAL);

    /*
     * ICU has no forms for the Persian letters, so each is shaped as the Arabic letter that joins
     * like it and its form is moved to the Persian block: letter, stand-in, first form of the
     * stand-in, first form of the letter (isolated, final, initial, medial follow).
     */
    private static final char[][] PERSIAN = {
        {'\u067E', '\u0628', '\uFE8F', '\uFB56'}, // peh as beh
        {'\u0686', '\u062C', '\uFE9D', '\uFB7A'}, // tcheh as jeem
        {'\u0698', '\u0632', '\uFEAF', '\uFB8A'}, // jeh as zain
        {'\u06A9', '\u0643', '\uFED9', '\uFB8E'}, // keheh as kaf
        {'\u06AF', '\u0643', '\uFED9', '\uFB92'}, // gaf as kaf
        {'\u06CC', '\u064A', '\uFEF1', '\uFBFC'}  // farsi yeh as yeh
    };

    /**
     * Writes len shaped chars of src to dst and returns their count. The options value is not
     * read: letters are always shaped. On a shaping error the text is copied unshaped.
     */
    public static int shape(char[] src, int srcStart, int len, char[] dst, int dstStart, int dstLen, int options) {
        char[] in = new char[len];
        int[] persian = new int[len];
        for (int i = 0; i < len; i++) {
            in[i] = src[srcStart + i];
            persian[i] = -1;
            for (int k = 0; k < PERSIAN.length; k++) {
                if (in[i] == PERSIAN[k][0]) {
                    in[i] = PERSIAN[k][1];
                    persian[i] = k;
                }
            }
        }
        try {
            shaping.shape(in, 0, len, dst, dstStart, dstLen);
        } catch (ArabicShapingException e) {
            System.arraycopy(src, srcStart, dst, dstStart, len);
            return len;
        }
        /* walk input and output together; a lam-alef ligature stands for two input chars */
        int j = dstStart;
        for (int i = 0; i < len; i++, j++) {
            char c = dst[j];
            int k = persian[i];
            if (k >= 0) {
                dst[j] = (char) (PERSIAN[k][3] + (c - PERSIAN[k][2]));
            } else if (c >= '\uFEF5' && c <= '\uFEFC') {
                i++;
            }
        }
        return len;
    }
}
