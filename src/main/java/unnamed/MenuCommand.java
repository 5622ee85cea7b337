package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A command labelled with the string-table text for its key.
 */
public class MenuCommand extends Command {

    public MenuCommand(String key, int type, int priority) {
        super(localize(key, false), type, priority);
    }

    /**
     * The shaped text for key, or the key itself when the table lacks it.
     */
    static String localize(String key, boolean bold) {
        String text = (String) LocaleSettings.getStrings().get(key);
        return text == null ? key : PersianText.shapeAndWrap(text, bold);
    }
}
