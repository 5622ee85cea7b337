/*
 * Reads the current PIN as the first step of changing it. A PIN that passes
 * InputValidator.isValidPin goes, with the account and return screen, to PinChangeForm. Any other
 * PIN opens an error form and clears the field. Cancel returns to returnScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class CurrentPinForm extends NextStepForm implements CommandListener {

    /**
     * Kept only so it can be passed on to PinChangeForm.
     */
    String accountNumber;

    public CurrentPinForm(String title, Display display, Displayable returnScreen, String accountNumber) {
        super(title, display, returnScreen);
        this.accountNumber = accountNumber;

        appendLabel("accountNumber");
        appendRaw(accountNumber) ;
        appendLabel("pin");
        appendItem(inputField);

        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == nextCommand) {
            if (InputValidator.isValidPin(inputField.getValue())) {
                PinChangeForm toDisplay = new PinChangeForm("Password", display, accountNumber, returnScreen, inputField.getValue());
                Navigator.show(display, toDisplay);
            } else {
                // This form is passed to the error form, and the field is emptied before the error
                // is shown.
                MessageForm toDisplay = new MessageForm("error", this, display, "pinLenghtError");
                inputField.setValue("");
                Navigator.show(display, toDisplay);
            }
        }
        else if (command == cancelCommand) {
            Navigator.show(display, returnScreen);
        }
    }
}
