/*
 * Shows an account number and asks for a PIN. On the next command, a PIN that passes validation is
 * put into a Cheque together with the account, and a ChequeTrackForm opens. A PIN that fails
 * clears the field and shows an error message that returns to this form. Cancel goes back to
 * returnScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class ChequePinForm extends NextStepForm implements CommandListener
{
    String accountNumber;

    public ChequePinForm(String title, Display display, Displayable returnScreen, String accountNumber)
    {
        super(title, display, returnScreen);
        this.accountNumber = accountNumber;
        appendLabel("accountNumber");
        appendRaw(accountNumber);
        appendLabel("pin");
        appendItem(inputField);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == nextCommand)
        {
            if (InputValidator.isValidPin(inputField.getValue()))
            {
                Cheque cheque = new Cheque();
                cheque.setAccountNumber(accountNumber);
                cheque.setPin(inputField.getValue());
                ChequeTrackForm chequeTrackForm = new ChequeTrackForm("trackCheque", display, cheque);
                Navigator.show(display, chequeTrackForm);
            } else
            {
                MessageForm msgForm = new MessageForm("error", this, display, "pinLenghtError");
                // The field is cleared before the error is shown, so the user comes back to an
                // empty PIN field.
                inputField.setValue("");
                Navigator.show(display, msgForm);
            }
        } else
        if (command == cancelCommand)
            Navigator.show(display, returnScreen);
    }
}
