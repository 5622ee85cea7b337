package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * An animated screen titled by key; text is not shown (the only caller passes "").
 * Main leads to a new main menu.
 */
public class ImageView extends ImageScreen implements CommandListener {

    private Command mainCommand = new MenuCommand("main", Command.BACK, 1);

    public ImageView(String key, String text) {
        super(key);
        this.animate(new AnimationTask(this));
        addCommand(mainCommand);
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        Navigator.show(Navigator.display, new MainMenuForm("MainForm", AppContext.getMidlet(), Navigator.display));
    }
}
