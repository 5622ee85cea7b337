/*
 * Builds a fixed help page for a transfer by appending labels in the order of its steps: account,
 * PIN, destination account and amount, each followed by a next-step hint, then send and confirm.
 * Only the back command is handled, and it shows returnScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class TransferHelpForm extends BackCommandForm implements CommandListener
{
    public TransferHelpForm(String title, final ListScreen screen, final Display parent)
    {
        super(title, screen, parent);
        appendLabel("accounthelp");
        appendLabel("nexthelp");
        appendLabel("pinhelp");
        appendLabel("nexthelp");
        appendLabel("destaccounthelp");
        appendLabel("nexthelp");
        appendLabel("amounthelp");
        appendLabel("nexthelp");
        appendLabel("sendHelp");
        appendLabel("confirmhelp");
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp)
    {
        if (cmd == backCommand)
                Navigator.show(display, returnScreen);
    }
}
