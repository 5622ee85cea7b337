/*
 * Shows the outcome of a password change. On success it shows a message and swaps the inherited
 * back command for one that opens a new main menu. On failure it shows a small failure label and
 * keeps back.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class PasswordResultForm extends BackCommandForm implements CommandListener {
    Command mainCommand;

    public PasswordResultForm(String label, Display display, Displayable back, boolean isSuccess) {
        super(label, back, display);

        if (isSuccess) {
            appendLabel("passwordSuccess");
            // Created with the BACK type, so it takes the back slot once backCommand is removed on
            // the next line.
            mainCommand = new MenuCommand("main", Command.BACK, 1);
            removeCommand(backCommand);
            addCommand(mainCommand);
        } else {
            appendSmallLabel("passwordfail");
        }

        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable d) {
        if (cmd == backCommand) {
            Navigator.show(display, returnScreen);
        }

        if (cmd == mainCommand) {
            // A fresh MainMenuForm is built each time rather than returning to returnScreen.
            MainMenuForm form = new MainMenuForm("MainForm", AppContext.getMidlet(), display);
            Navigator.show(display, form);
        }
    }
}
