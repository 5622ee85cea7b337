/*
 * Prepares text for Persian display with bitmap fonts. shapeAndWrap shapes Arabic-script letters,
 * puts them in visual order, breaks lines to fit, trims, and swaps ASCII digits for Arabic-Indic
 * ones. Other helpers convert digits both ways and map a Latin-letter spelling to Arabic-script
 * letters. Under a locale other than "fa_IR", every public method except toLatinDigits returns its
 * input, trimmed by toLocalText; a null locale is handled as Persian. Fonts and wrap widths are
 * fixed once, from the width of a FormScreen, when the class loads.
 */
package unnamed;

public class PersianText {

    private static BitmapFont regularFont;
    private static BitmapFont boldFont;
    /**
     * Both limits come from a throwaway FormScreen: bold lines may use its width less 10, regular
     * lines its width less 30.
     */
    private static int boldWrapWidth = new FormScreen("").getWidth() - 10 ;
    private static int regularWrapWidth = new FormScreen("").getWidth() - 30;

    static {
        /* pick the font size by the screen width */
        if ((regularWrapWidth + 30) <= 176)
        {
            // regularWrapWidth + 30 is that FormScreen width again. Widths up to 176 take the
            // first regular font, up to 320 the second, and above that the third; every branch
            // uses the same bold font.
            regularFont = BitmapFont.forPath("/T13W1.bmf");
            boldFont = BitmapFont.forPath("/bold.bmf");
        }
        else if ((regularWrapWidth + 30) > 176 && (regularWrapWidth + 30) <= 320)
        {
            regularFont = BitmapFont.forPath("/T13W2.bmf");
            boldFont = BitmapFont.forPath("/bold.bmf");

        }
        else if ((regularWrapWidth + 30) > 320)
        {
            regularFont = BitmapFont.forPath("/T13W3.bmf");
            boldFont = BitmapFont.forPath("/bold.bmf");

        }
        else
        {
            regularFont = BitmapFont.forPath("/T13W.bmf");
            boldFont = BitmapFont.forPath("/bold.bmf");
        }
    }

    public static String wrapText(String text, boolean bold) {

        String localeStr = LocaleSettings.getLocale();
        if(localeStr != null && !localeStr.equals("fa_IR")) {
            return text;
        }


    /* compute the sumOfWidths, and couldBreak of the text */
        int maxWidth;
        boolean couldBreak = false;

        ImageTextLayout renderer;
        if (bold) {
            maxWidth = boldWrapWidth;
            renderer = boldFont.createRenderer(text);
        }
        else {
            maxWidth = regularWrapWidth;
            renderer = regularFont.createRenderer(text);
        }
        byte[] widths = renderer.getCellWidths();
        char[] chars = text.toCharArray();

        // middle is the exclusive end of the text not yet emitted, and chars is indexed by widths
        // positions, so the renderer must give one width per character. For example, with maxWidth
        // 25, "aa bb cc" and every width 10, the sum reaches 30 at the space at index 5, so " cc"
        // and a newline are emitted and middle becomes 6. At index 2 it reaches 30 again, " bb "
        // is emitted and middle becomes 3. Finally "aa" is appended, giving " cc\n bb \naa".
        int middle = widths.length;
        int sumOfWidths = 0;
        StringBuffer newText = new StringBuffer();

    /* now compute where to break the text */
        for (int f = widths.length - 1; f > 0; f--) {
            // Widths are summed from the last character backwards, so the end of the string fills
            // the first output line; the loop stops before index 0.
            sumOfWidths += widths[f];

            /* if there is a longer line then max width, split it */
            if (sumOfWidths >= maxWidth) {
                // On overflow, scan forward to the nearest space and emit from it up to the
                // previous cut. If no space follows before the previous cut's space (or the end
                // of the text), all wrapping is abandoned and the input is returned as is.
                couldBreak = true;
                while (chars[f] != ' ') {
                    f++;
                    if (f >= middle - 1) {
                        return text;
                    }
                }
                // Emits the piece from the space up to the previous cut, so the piece begins with
                // that space.
                newText.append(chars, f, middle - f );
                newText.append("\n");

                // middle is set one past the space, so the next piece also ends with this space.
                middle = f + 1 /*the space*/;
                sumOfWidths = 0;
            }
        }


        if (couldBreak) {
            // The remaining head stops before position middle - 1, the space of the last break.
            newText.append(chars,0,middle - 1);
        } else {
            // No line overflowed, so the whole text stays on one line.
            newText.append(chars,0,chars.length);
        }

        return newText.toString();
    }

    public static String shapeAndWrap(String persianText, boolean bold) {

        if("".equals(persianText)) {
            return persianText;
        }

        String localeStr = LocaleSettings.getLocale();
        if(localeStr != null && !localeStr.equals("fa_IR")) {
            return persianText;
        }

        char[] nChars = persianText.toCharArray();
        char[] shapedCharsLeft = new char[nChars.length];
        // Shaping runs before reordering and wrapping, so widths are measured on the glyph forms
        // that will be drawn.
        ArabicShaper.shape(nChars,0,nChars.length,shapedCharsLeft,0,shapedCharsLeft.length, 1);

        String tmpStr = new String(shapedCharsLeft);

        tmpStr = reorderVisually(tmpStr);

    /* wraps the text if it is longer then max width
       if it can't wrap then break out to print it */
        return toLocalText(wrapText(tmpStr, bold));
    }

    /* reorders the characters by their bidi embedding levels */
    private static String reorderVisually(String text)
    {
        char[] chars = text.toCharArray();
        // Each character is boxed as a Character because BidiAlgorithm.reorderVisually permutes
        // objects, not chars, using the level of each position.
        BidiAlgorithm bidiAlgorithm = new BidiAlgorithm(
                text, 1);

      /* fetch embedding levels of each characters */
        int len = bidiAlgorithm.getLength();
        byte[] embeddingLevels = new byte[len];
        Character[] objects = new Character[len];
        for (int f = 0; f < bidiAlgorithm.getLength(); f++) {

            embeddingLevels[f] = (byte) bidiAlgorithm.getLevelAt(f);
            objects[f] = new Character(chars[f]);
        }
        /* now sort them */
        BidiAlgorithm.reorderVisually(embeddingLevels, 0, objects, 0, len);

        // Copies the reordered characters back over the original array, whose length is unchanged.
        for (int f = 0; f < objects.length; f++) {
            chars[f] = objects[f].charValue();
        }

        return new String(chars);
    }

    public static String toLocalText(String text)
    {
        StringBuffer sb = new StringBuffer();
        // Trimming happens before the locale check, so non-Persian text also comes back without
        // outer whitespace.
        String trimedText = text.trim();

        String localeStr = LocaleSettings.getLocale();
        if(localeStr != null && !localeStr.equals("fa_IR")) {
            return trimedText;
        }

        for(int f=0; f<trimedText.length(); f++) {
            // Only ASCII digits change; "12 0" becomes U+0661 U+0662, a space, then U+0660.
            sb.append(toPersianDigit(trimedText.charAt(f)));
        }

        return sb.toString();
    }

    /**
     * Undoes toLocalText's digits, U+0660–U+0669 back to '0'–'9', so a field that shows a
     * localized number reads as the digits typed.
     */
    public static String toLatinDigits(String text)
    {
        StringBuffer sb = new StringBuffer(text);
        for(int f=0; f<sb.length(); f++) {
            char chr = sb.charAt(f);
            if(chr >= '\u0660' && chr <= '\u0669') {
                sb.setCharAt(f, (char) (chr - '\u0660' + '0'));
            }
        }
        return sb.toString();
    }

    private static String toPersianDigit(char chr)
    {
        String sChar = String.valueOf(chr);

        // Maps '0' to '9' onto U+0660 to U+0669, which toLatinDigits reverses; any other character
        // is returned as a one-character string.
        switch(chr)
        {
            case '1':
                sChar = "\u0661";
                break;

            case '2':
                sChar = "\u0662";
                break;

            case '3':
                sChar = "\u0663";
                break;

            case '4':
                sChar = "\u0664";
                break;

            case '5':
                sChar = "\u0665";
                break;

            case '6':
                sChar = "\u0666";
                break;

            case '7':
                sChar = "\u0667";
                break;

            case '8':
                sChar = "\u0668";
                break;

            case '9':
                sChar = "\u0669";
                break;

            case '0':
                sChar = "\u0660";
                break;
        }

        return sChar;
    }

    public static String toPersianGlyphs(String s)
    {
        String localeStr = LocaleSettings.getLocale();
        if(localeStr != null && !localeStr.equals("fa_IR")) {
            return s;
        }

        char chars[] = s.toCharArray();
        StringBuffer sb = new StringBuffer();
        for(int f=0; f<chars.length; f++) {
            // '+' escapes the next character, which is copied as is, so "+sa" gives 's' followed
            // by U+0627. The string must not end with a lone '+', since f would then pass the last
            // index.
            if(chars[f] == '+') {
                f++;
                sb.append(chars[f]);
            }
            else
            {
                sb.append(toPersianLetter(chars[f]));
            }
        }

        return sb.toString();
    }

    private static String toPersianLetter(char chr)
    {
        // Lowercase and uppercase letters map to different Arabic-script letters, such as 's' to
        // U+0633 and 'S' to U+0635; a space and any unlisted character come back unchanged.
        String retChar = "";

        switch(chr) {
            case ' ':
                retChar = " ";
                break;
            case 'n':
                retChar = "\u0646";
                break;
            case 'u':
                retChar = "\u0634";
                break;
            case 'H':
                retChar = "\u0647";
                break;
            case 'g':
                retChar = "\u06af";
                break;
            case 'z':
                retChar = "\u0630";
                break;
            case 'q':
                retChar = "\u0642";
                break;
            case 'f':
                retChar = "\u0641";
                break;
            case 'd':
                retChar = "\u062f";
                break;
            case 's':
                retChar = "\u0633";
                break;
            case 'a':
                retChar = "\u0627";
                break;
            case 'w':
                retChar = "\u0698";
                break;
            case 'r':
                retChar = "\u0631";
                break;
            case 'Q':
                retChar = "\u063a";
                break;
            case 'b':
                retChar = "\u0628";
                break;
            case 'y':
                retChar = "\u064a";
                break;
            case 'h':
                retChar = "\u062d";
                break;
            case 'S':
                retChar = "\u0635";
                break;
            case 'v':
                retChar = "\u0648";
                break;
            case 'c':
                retChar = "\u0686";
                break;
            case 'C':
                retChar = "\u062b";
                break;
            case 'T':
                retChar = "\u0637";
                break;
            case 'j':
                retChar = "\u062c";
                break;
            case 'i':
                retChar = "\u0639";
                break;
            case 'k':
                retChar = "\u0643";
                break;
            case 'Z':
                retChar = "\u0638";
                break;
            case 'm':
                retChar = "\u0645";
                break;
            case 'e':
                retChar = "\u0632";
                break;
            case 'I':
                retChar = "\u0626";
                break;
            case 'p':
                retChar = "\u067e";
                break;
            case 'A':
                retChar = "\u0622";
                break;
            case 't':
                retChar = "\u062a";
                break;
            case 'l':
                retChar = "\u0644";
                break;
            case 'x':
                retChar = "\u062e";
                break;
            case 'X':
                retChar = "\u0636";
                break;

            default:
                retChar = String.valueOf(chr);
                break;
        }
        return retChar;
    }
}
