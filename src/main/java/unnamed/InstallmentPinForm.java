/*
 * Asks for a PIN for an installment operation on a given account. Next validates the PIN. A valid
 * PIN is packed with the account number into an Installment and handed to
 * InstallmentAccountListForm. An invalid PIN shows an error and clears the field. Cancel goes back
 * to returnScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class InstallmentPinForm extends NextStepForm implements CommandListener {

	String accountNumber;
		
	public InstallmentPinForm(String title, Display display, Displayable returnScreen, String accountNumber)
	{
		super(title, display, returnScreen);
		this.accountNumber = accountNumber;
		appendLabel("pin");
		appendItem(inputField);
		setCommandListener(this);
	}
	
	public void commandAction(Command cmd, Displayable displ) {
		if( cmd == nextCommand)
		{
			// Only a PIN accepted by InputValidator moves on. The same field value is read again
			// when it is stored.
			if(InputValidator.isValidPin(inputField.getValue()))
			{
				Installment installment = new Installment();
				installment.setAccountNumber(accountNumber);	
				installment.setPin(inputField.getValue());
				InstallmentAccountListForm toForm = new InstallmentAccountListForm("installmentAccount", 
									this, display, returnScreen, installment);
				Navigator.show(display, toForm);
			}
			else
			{
			// invalid pin, show the error message
				MessageForm form = new MessageForm("error", this, 	display,	"pinLenghtError");
				// The field is cleared before the error form appears, so returning from the error
				// shows an empty PIN entry.
				inputField.setValue("");
				Navigator.show(display, form);
			}
		}
		else if( cmd == cancelCommand)
		{
			Navigator.show(display,returnScreen);
		}
	}


}
