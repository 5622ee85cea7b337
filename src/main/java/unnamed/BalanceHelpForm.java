/*
 * Builds a help screen from five localized labels and, when the inherited back command fires,
 * shows the screen it was built with again.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BalanceHelpForm extends BackCommandForm implements CommandListener {


    public BalanceHelpForm(String label, Displayable screen, Display display) {
        super(label, screen, display);
        appendLabel("accounthelp");
        appendLabel("nexthelp");
        appendLabel("pinhelp");
        appendLabel("sendHelp");
        appendLabel("confirmhelp");

        // Registering itself as listener routes the inherited back command to commandAction below.
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == backCommand) {
            Navigator.show(display, returnScreen);
        }
    }
}
