/*
 * Second step of the bill flow. It holds the account number handed over by the account screen,
 * collects a PIN in the inherited inputField and passes both on inside a Bill.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Asks for the PIN of a bill account. A valid PIN builds a Bill with accountNumber and pin and opens
 * BillTypeMenu.
 */
public class BillPinScreen extends NextStepForm
        implements CommandListener {

    String accountNumber;

    public BillPinScreen(String title, Display display, Displayable returnScreen, String accountNumber) {
        super(title, display, returnScreen);
        this.accountNumber = accountNumber;
        appendLabel("pin");
        appendItem(this.inputField);

        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {

        if (c == this.nextCommand) {
            if (InputValidator.isValidPin(this.inputField.getValue())) {
                Bill bill = new Bill();
                bill.setAccountNumber(this.accountNumber);
                bill.setPin(this.inputField.getValue());
                // BillTypeMenu receives returnScreen rather than this screen.
                BillTypeMenu menu = new BillTypeMenu("bill",
                        this.returnScreen, this.display, bill);
                Navigator.show(this.display, menu);
            } else {
                // The error form returns to this screen. The field is cleared before the form is
                // shown, so the rejected PIN is gone on return.
                MessageForm errorForm = new MessageForm(
                        "error", this,
                        this.display, "pinLenghtError");

                this.inputField.setValue("");
                Navigator.show(this.display, errorForm);
            }
        } else if (c == this.cancelCommand) {
            // Cancel goes to returnScreen, which AccountInputScreen fills with its own
            // parentScreen.
            Navigator.show(this.display, this.returnScreen);
        }
    }
}
