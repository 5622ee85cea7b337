package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class PinEntryForm2 extends NextStepForm implements CommandListener
{
    String accountNumber;

    public PinEntryForm2(String title, Display parent, Displayable returnScreen, String accountNumber)
    {
        super(title, parent, returnScreen);
        this.accountNumber = accountNumber;
        appendLabel("accountNumber");
        appendText(accountNumber);
        appendLabel("pin");
        appendField(inputField);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == nextCommand)
        {
            if (InputValidator.isValidPin(inputField.getInputText()))
            {
                Beneficiary beneficiary = new Beneficiary();
                beneficiary.setAccountNumber(accountNumber);
                beneficiary.setPin(inputField.getInputText());
                ChequeTrackForm chequeTrackForm = new ChequeTrackForm("trackCheque", parent, beneficiary);
                Navigator.navigate(parent, chequeTrackForm);
            } else
            {
                MessageForm msgForm = new MessageForm("error", this, parent, "pinLenghtError");
                inputField.setInputText("");
                Navigator.navigate(parent, msgForm);
            }
        } else
        if (command == cancelCommand)
            Navigator.navigate(parent, returnScreen);
    }
}
