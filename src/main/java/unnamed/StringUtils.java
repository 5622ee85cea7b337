/*
 * Static text helpers for splitting on one character, wrapping text to pixel widths measured by a
 * Font, and replacing every occurrence of a substring. wrapText handles the cheap cases itself.
 * Otherwise it cuts the text at explicit line breaks and passes each line that is too wide to
 * wrapLine, which appends the wrapped pieces to the shared ObjectList. The first line may have its
 * own width.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class StringUtils {

    /**
     * Keeps empty pieces: "a,,b" split on ',' gives "a", "" and "b", and a trailing separator
     * gives a trailing empty string. Without any separator, the array holds src itself.
     */
    public static String[] split(String src, char sep) {
        char[] chars = src.toCharArray();
        int lastSplit = 0;
        ObjectList list = null;
        for (int i = 0; i < chars.length; ++i) {
            if (chars[i] == sep) {
                if (list == null) {
                    list = new ObjectList();
                }
                list.add(new String(chars, lastSplit, i - lastSplit));
                lastSplit = i + 1;
            }
        }
        if (list != null) {
            list.add(new String(chars, lastSplit, chars.length - lastSplit));
            String[] arr = new String[list.size()];
            return (String[]) list.toArray(arr);
        } else {
            return new String[]{src};
        }
    }

    public static String[] wrapText(String s, Font f, int availableWidthFirstLine,
            int availableWidthOtherLines) {
        // A non-positive width disables wrapping and returns the text as one line.
        if ((availableWidthFirstLine <= 0) || (availableWidthOtherLines <= 0)) {
            return new String[]{s};
        }

        boolean containsNewLines = s.indexOf('\n') != -1;

        int sw = f.stringWidth(s);

        if ((sw <= availableWidthFirstLine) && (!containsNewLines)) {
            return new String[]{s};
        }

        ObjectList list = new ObjectList();
        if (!containsNewLines) {
            wrapLine(s, f, sw, availableWidthFirstLine, availableWidthOtherLines, list);
        } else {
            char[] chars = s.toCharArray();
            int lineBreak = 0;
            int availableWidth = availableWidthFirstLine;

            char ch = ' ';
            int split = 0;
            for (int i = 0; i < chars.length; ++i) {
                ch = chars[i];
                // A line ends at '\n', at a '\r' followed by '\n', or at the last character, which
                // is kept in the line. A lone '\r' stays in the text.
                boolean nl = ((ch == '\r') && (i < chars.length - 1) && (chars[(i + 1)] == '\n'));
                if ((ch == '\n') || (i == chars.length - 1) || (nl)) {
                    split++;
                    String subStr = null;
                    if (i == chars.length - 1) {
                        subStr = new String(chars, lineBreak, i + 1 - lineBreak);
                    } else {
                        subStr = new String(chars, lineBreak, i - lineBreak);
                    }
                    int subWidth = f.stringWidth(subStr);
                    if (subWidth <= availableWidth) {
                        list.add(subStr);
                    } else {
                        wrapLine(subStr, f, subWidth, availableWidth,
                                availableWidthOtherLines, list);
                    }
                    if (nl) {
                        // Skips the '\n' of a "\r\n" pair so the next line starts after it.
                        i++;
                    }
                    lineBreak = i + 1;
                    // Only the first line uses availableWidthFirstLine.
                    availableWidth = availableWidthOtherLines;
                }

            }

            // Text that ends in a newline after more than one line gets an empty final line.
            if ((split > 1) && ((ch == '\n') || (ch == '\n'))) {
                list.add("");
            }

        }

        String[] arr = new String[list.size()];
        return (String[]) list.toArray(arr);
    }

    public static void wrapLine(String s, Font f, int sw, int availableWidthFirstLine,
            int availableWidthOtherLines, ObjectList list) {
        char[] chars = s.toCharArray();
        int lineBreak = 0;
        int lastSpace = -1;
        int lineWidth = 0;
        int charWidthUpToLastSpace = 0;
        int availableWidth = availableWidthFirstLine;
        for (int i = 0; i < chars.length; ++i) {
            char charAt = chars[i];
            lineWidth += f.charWidth(charAt);
            if (charAt == '\n') {
                list.add(new String(chars, lineBreak, i - lineBreak));
                availableWidth = availableWidthOtherLines;
                lineWidth = 0;
                lineBreak = i + 1;
                i = lineBreak - 1;
                lastSpace = -1;
            } else if ((lineWidth > availableWidth) && (i > 0)) {
                // The i > 0 test above means the first character never breaks, so a character
                // wider than the line is still placed. When the overflowing character is a space
                // or tab, the line ends before it and the blank is dropped.
                if ((charAt == ' ') || (charAt == '\t')) {
                    list.add(new String(chars, lineBreak, i - lineBreak));
                    lineBreak = i + 1;
                    i = lineBreak - 1;
                    lineWidth = 0;
                    lastSpace = -1;
                } else if (lastSpace == -1) {
                    // no space to break at: cut the word
                    if (i > lineBreak + 1) {
                        // Steps back one when the line already holds more than one character. The
                        // emitted line ends at the new i, and the next line starts there.
                        --i;
                    }
                    list.add(new String(chars, lineBreak, i - lineBreak));
                    lineBreak = i;
                    lineWidth = 0;
                } else {
                    // Breaking at the last blank: lineWidth keeps only the width after the blank,
                    // and the next line starts at the character following it.
                    lineWidth -= charWidthUpToLastSpace;
                    list.add(new String(chars, lineBreak, lastSpace - lineBreak));
                    lineBreak = lastSpace + 1;
                    lastSpace = -1;
                }

                availableWidth = availableWidthOtherLines;
            } else if ((charAt == ' ') || (charAt == '\t')) {
                lastSpace = i;
                charWidthUpToLastSpace = lineWidth;
            }

        }

        // Whatever follows the last break is always added, even when it is empty.
        list.add(new String(chars, lineBreak, chars.length - lineBreak));
    }

    /**
     * Replaces non-overlapping matches from left to right, resuming after each replacement:
     * replacing "aa" with "b" in "aaa" gives "ba". With no match, s is returned unchanged.
     */
    public static String replaceAll(String s, String target, String replacement) {
        int i = s.indexOf(target);
        if (i != -1) {
            StringBuffer out = new StringBuffer();
            int cursor = 0;
            do {
                out.append(s.substring(cursor, i)).append(replacement);
                cursor = i + target.length();

                i = s.indexOf(target, cursor);
            } while (i != -1);
            out.append(s.substring(cursor));
            s = out.toString();
        }
        return s;
    }
}
