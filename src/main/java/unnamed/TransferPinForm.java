/*
 * Asks for the PIN in a transfer. A PIN that passes isValidPin goes into a new FundRecord with the
 * account number and leads to DestinationAccountForm, while an invalid one shows an error. Cancel
 * returns to the inherited return screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class TransferPinForm extends NextStepForm implements CommandListener {
    String accountNumber;

    public TransferPinForm(String title, Display display, Displayable previousScreen, String accountNumber) {
		super(title,display,previousScreen);
        this.accountNumber = accountNumber;
		appendLabel("pin");
		appendItem(inputField);
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {

        if (cmd == nextCommand) {
            if (InputValidator.isValidPin(inputField.getValue())) {
                FundRecord fundRecord = new FundRecord();
                fundRecord.setAccountNumber(accountNumber);
                fundRecord.setPin(inputField.getValue());

        		// This form becomes the destination form's previous screen, and returnScreen is
        		// passed on unchanged.
        		DestinationAccountForm destinationForm = new DestinationAccountForm("destselect",this,display, returnScreen, fundRecord);
        		Navigator.show(display, destinationForm);

            } else {
                MessageForm errorForm = new MessageForm("error", this,display, "pinLenghtError");
                // The field is cleared so that it is empty when the error screen's back command
                // returns here.
                inputField.setValue("");
        		Navigator.show(display, errorForm);
            }
        } else if (cmd == cancelCommand) {
    		Navigator.show(display,returnScreen);
        }
    }
}
