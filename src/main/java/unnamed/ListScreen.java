package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * A list screen on a ChoiceMenu. FIRE, a number key or a tap sends the select command to the
 * screen's listener.
 */
public class ListScreen extends ActiveScreen {
    /**
     * The select command used when none is set.
     */
    public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0);
    private ChoiceMenu menu;

    public ListScreen(String title, int listType, ComponentAttributes style) {
        super(title, new ChoiceMenu(null, listType, null, style, true));
        this.menu = (ChoiceMenu) this.container;
    }

    public int append(String text, Image image, ComponentAttributes style) {
        return this.menu.append(new ChoiceItem(text, image, this.menu.choiceType, style), null);
    }

    public int getSelectedIndex() {
        return this.menu.getSelectedIndex();
    }

    public int size() {
        return this.menu.items.size();
    }

    /**
     * The command also becomes a screen command, so the soft keys offer it too.
     */
    public void setSelectCommand(Command cmd) {
        this.addCommand(cmd);
        this.menu.setSelectCommand(cmd);
    }

    public void delete(int index) {
        this.menu.delete(index);
    }

    public void deleteAll() {
        this.menu.deleteAll();
    }
}
