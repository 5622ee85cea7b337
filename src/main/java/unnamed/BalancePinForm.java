package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * PIN step of the balance request. A valid PIN builds a BalanceInfo with the account and opens
 * its send screen, BalanceRequestForm.
 */
public class BalancePinForm extends NextStepForm implements CommandListener {
    String accountNumber;

    public BalancePinForm(String title, Display display, Displayable returnScreen, String accountNumber) {
        super(title, display, returnScreen);
        this.accountNumber = accountNumber;
        appendLabel("pin");
        appendItem(inputField);
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == nextCommand) {
            if (InputValidator.isValidPin(inputField.getValue())) {
                BalanceInfo info = new BalanceInfo();
                info.setAccountNumber(accountNumber);
                info.setPin(inputField.getValue());
                // returnScreen is passed on, so cancel on the send screen goes back past this form.
                BalanceRequestForm detailForm = new BalanceRequestForm("ACC", display, returnScreen, info);
                Navigator.show(display, detailForm);
            } else {
                MessageForm errorForm = new MessageForm("error", this, display, "pinLenghtError");
                inputField.setValue("");
                Navigator.show(display, errorForm);
            }
        } else if (cmd == cancelCommand) {
            Navigator.show(display, returnScreen);
        }
    }
}
