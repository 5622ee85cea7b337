package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Read-only cheque details. The only command returns to the previous screen.
 */
public class ChequeForm extends ScreenWithBack implements CommandListener {

    public ChequeForm(String title, Display display, Displayable prev, Beneficiary beneficiary) {
        super(title, display, prev);

        measureLabel("chequeserial");
        measureRaw(beneficiary.getChequeNumber());
        // The amount row shows only when the amount is not exactly the string "0".
        if (!"0".equals(beneficiary.getAmount())) {
            measureLabel("withamount");
            measureMaskedPlain(beneficiary.getAmount());
        }
        measureLabel("azaccount");
        measureRaw(beneficiary.getAccountNumber());
        measureLabel("status");
        // The status text is looked up under the key status + "cheque".
        measureLabel(beneficiary.getStatus() + "cheque");
        measureRaw(beneficiary.getDetails());

        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            Navigator.show(this.display, returnScreen);
        }
    }
}
