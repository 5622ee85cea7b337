package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

/**
 * Static home of the toolkit: the display, the screen on show, the shared styles and the two
 * commands of the native text editor.
 */
public class Navigator {

    public static Display display;
    public static MIDlet midlet;
    public static ActiveScreen currentScreen;

    public static Command okCommand = new Command("OK", Command.OK, 1);
    public static Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);

    /**
     * Style key whose string value names the .bmf font TextItem uses for fa_IR text.
     */
    static final short FONT_FILE = 210;

    private static final Font BOLD = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private static final Font SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    // LAYOUT_CENTER centres; fa_IR text is right-aligned by TextItem itself.
    public static ComponentAttributes baseStyle = style(0, 0, null, null);
    public static ComponentAttributes labelStyle = baseStyle;
    public static ComponentAttributes rootStyle = baseStyle;

    public static ComponentAttributes DEFAULT_STYLE = style(0, 0, null, null);

    public static ComponentAttributes STYLE_SMALL_SCREEN = style(0, 0, null, "/T13W1.bmf");
    public static ComponentAttributes STYLE_MEDIUM_SCREEN = style(0, 0, null, "/T13W2.bmf");
    public static ComponentAttributes STYLE_LARGE_SCREEN = style(0, 0, null, "/T13W3.bmf");
    public static ComponentAttributes STYLE_DEFAULT = style(0, 0, null, "/T13W.bmf");
    public static ComponentAttributes ALT_STYLE_SMALL_SCREEN = style(0, 0x000080, null, "/T13W1.bmf");
    public static ComponentAttributes ALT_STYLE_MEDIUM_SCREEN = style(0, 0x000080, null, "/T13W2.bmf");
    public static ComponentAttributes ALT_STYLE_LARGE_SCREEN = style(0, 0x000080, null, "/T13W3.bmf");
    public static ComponentAttributes ALT_STYLE_DEFAULT = style(0, 0x000080, null, "/T13W.bmf");

    public static ComponentAttributes TITLE_STYLE = style(Item.LAYOUT_CENTER, 0, BOLD, "/bold.bmf");
    public static ComponentAttributes BOLD_LABEL_STYLE = style(Item.LAYOUT_CENTER, 0, BOLD, "/bold.bmf");
    public static ComponentAttributes LABEL_STYLE_SMALL = STYLE_SMALL_SCREEN;
    public static ComponentAttributes LABEL_STYLE_MEDIUM = STYLE_MEDIUM_SCREEN;
    public static ComponentAttributes LABEL_STYLE_LARGE = STYLE_LARGE_SCREEN;
    public static ComponentAttributes LABEL_STYLE_DEFAULT = STYLE_DEFAULT;
    public static ComponentAttributes NOTE_STYLE_SMALL = style(0, 0x404040, SMALL, "/T13W1.bmf");
    public static ComponentAttributes NOTE_STYLE_MEDIUM = style(0, 0x404040, SMALL, "/T13W2.bmf");
    public static ComponentAttributes NOTE_STYLE_LARGE = style(0, 0x404040, SMALL, "/T13W3.bmf");
    public static ComponentAttributes NOTE_STYLE_DEFAULT = style(0, 0x404040, SMALL, "/T13W.bmf");
    public static ComponentAttributes WIDE_ITEM_STYLE = style(Item.LAYOUT_CENTER, 0, null, "/T13W.bmf");
    public static ComponentAttributes NARROW_ITEM_STYLE_SMALL = STYLE_SMALL_SCREEN;
    public static ComponentAttributes NARROW_ITEM_STYLE_MEDIUM = STYLE_MEDIUM_SCREEN;
    public static ComponentAttributes NARROW_ITEM_STYLE_LARGE = STYLE_LARGE_SCREEN;
    public static ComponentAttributes NARROW_ITEM_STYLE_DEFAULT = STYLE_DEFAULT;

    /**
     * Outer spacing (padding) 2 left and right, 1 top and bottom; inner margin 1.
     */
    private static ComponentAttributes style(int flags, int color, Font font, String fontFile) {
        short[] keys = null;
        Object[] values = null;
        if (fontFile != null) {
            keys = new short[] {FONT_FILE};
            values = new Object[] {fontFile};
        }
        return new ComponentAttributes(2, 2, 1, 1, 1, 1, 1, 1, 0, 0, flags, color, font, null, null, keys, values);
    }

    /**
     * Shows any Displayable; currentScreen follows it (null for a native screen).
     */
    public static void show(Display display, Displayable screen) {
        if (screen instanceof ActiveScreen) {
            currentScreen = (ActiveScreen) screen;
        } else {
            currentScreen = null;
        }
        display.setCurrent(screen);
    }

    public static void clearScreen() {
        currentScreen = null;
    }
}
