/*
 * Shows one cheque as label and value rows and goes back to the earlier screen on the back
 * command.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class ChequeForm extends BackCommandForm implements CommandListener {

    public ChequeForm(String title, Display display, Displayable prev, Cheque cheque) {
        super(title, prev, display);

        appendLabel("chequeserial");
        appendRaw(cheque.getChequeNumber());
        // The amount rows are skipped only when the amount is exactly the string "0"; a null
        // amount still gets them.
        if (!"0".equals(cheque.getAmount())) {
            appendLabel("withamount");
            appendAmount(cheque.getAmount());
        }
        appendLabel("azaccount");
        appendRaw(cheque.getAccountNumber());
        appendLabel("status");
        // The status label key is the status value with "cheque" appended.
        appendLabel(cheque.getStatus() + "cheque");
        appendRaw(cheque.getDetails());

        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            Navigator.show(this.display, returnScreen);
        }
    }
}
