package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Takes the new bank PIN twice and sends the PIN change request for the account, with the
 * current PIN given by CurrentPinForm.
 */
public class PinChangeForm extends AbstractSendScreen implements CommandListener {

    private String accountNumber;
    private String currentPin;
    private InputField newPinField;
    private InputField confirmPinField;

    public PinChangeForm(String title, Display display, String accountNumber, Displayable returnScreen, String currentPin) {
        // No record is kept for a PIN change.
        super(title, display, returnScreen, null);
        this.accountNumber = accountNumber;
        this.currentPin = currentPin;

        newPinField = new InputField("", "", 8, TextField.PASSWORD | TextField.NUMERIC);
        confirmPinField = new InputField("", "", 8, TextField.PASSWORD | TextField.NUMERIC);

        appendLabel("new");
        appendItem(newPinField);
        appendLabel("reTypepassword");
        appendItem(confirmPinField);

        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == sendCommand) {
            if (!InputValidator.isValidPin(newPinField.getValue())
                    || !InputValidator.isValidPin(confirmPinField.getValue())) {
                MessageForm errorForm = new MessageForm("error", this, display, "pinLenghtError");
                newPinField.setValue("");
                confirmPinField.setValue("");
                Navigator.show(display, errorForm);
            } else if (!newPinField.getValue().equals(confirmPinField.getValue())) {
                MessageForm errorForm = new MessageForm("error", this, display, "pinMatchError");
                newPinField.setValue("");
                confirmPinField.setValue("");
                Navigator.show(display, errorForm);
            } else {
                PinChangeRequest request = new PinChangeRequest(accountNumber, currentPin, newPinField.getValue());
                ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
                Navigator.show(display, alert);
                SmsManager.getInstance().sendMessage(request.getMessage(), alert, this, null);
            }
        } else if (command == cancelCommand) {
            Navigator.show(display, parentScreen);
        }
    }
}
