/*
 * Collects the amount of an installment payment. Each edit of the single input field rebuilds
 * amountBuffer from the field text and rewrites the field from it. The next command then validates
 * that buffer, stores it on the installment and opens the payment confirmation screen, while
 * cancel returns to the screen given at construction. The value that is validated and saved is the
 * buffer as itemChanged last left it, not the raw field text.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class AmountInputForm extends LocalizedForm implements ItemChangeListener, CommandListener {

    private Display display;

    private Command nextCommand;
    private Command cancelCommand;

    private Displayable previousScreen;

    private InputField amountField;

    /**
     * Holds the amount as Latin digits without commas; after each itemChanged call it is either
     * empty or at most 8 characters long.
     */
    private StringBuffer amountBuffer;
    private Installment installment;


    public AmountInputForm(final String formIdentifier, Display display, Displayable previousScreen, Installment installment) {
        super(formIdentifier);
        this.installment = installment;
        amountBuffer = new StringBuffer();
        this.previousScreen =  previousScreen;

        this.display = display;

        nextCommand = new MenuCommand("next", Command.OK, 1);
        cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);

        // The field accepts any characters, so commas and localized digits can be typed;
        // itemChanged reduces its text to digits.
        amountField = new InputField("", "", 10, TextField.ANY);

        appendLabel("amount");
        appendItem(amountField);

        addCommand(nextCommand);
        addCommand(cancelCommand);

        setCommandListener(this);
        setItemChangeListener(this);

    }

    public void commandAction(Command command, Displayable displayable) {
        if(command == nextCommand) {
            if(InputValidator.isValidAmount(amountBuffer.toString())) {

                installment.setAmount(amountBuffer.toString());

                // previousScreen is passed on, so the confirm screen gets the same return target
                // as this form.
                PaymentConfirmScreen confirmForm = new PaymentConfirmScreen("installment", display, previousScreen, installment);
                Navigator.show(display, confirmForm);

            }else {
                // The field is cleared before the error screen is shown, and this form is passed
                // to that screen.
                amountField.setValue("");
                MessageForm errorForm = new MessageForm("error",this,display,"amountError");
                Navigator.show(display,errorForm);
            }
        } else if(command == cancelCommand) {
            Navigator.show(display, previousScreen);
        }
    }

    public void itemChanged(ScreenItem formItem) {
        if(formItem == amountField) {

            if (amountField.getValue().length() == 1) {
                amountBuffer.delete(0, amountBuffer.length());
            }
            if (StringUtils.replaceAll(amountField.getValue(), ",", "").length() > amountBuffer.length())
                amountBuffer.append(amountField.getValue().charAt(amountField.getValue().length() - 1));
            else if (amountBuffer.length() > 0)
                amountBuffer.deleteCharAt(amountBuffer.length() - 1);

            // Clears the buffer so that it is rebuilt below from the whole current field text.
            amountBuffer.delete(0, amountBuffer.length());

            // The buffer keeps the field text, without its commas and localized digits, only when
            // that text is numeric and shorter than 9 characters. Otherwise the buffer stays empty,
            // and the field is redisplayed from the empty buffer.
            String typed = PersianText.toLatinDigits(StringUtils.replaceAll(amountField.getValue(), ",", ""));
            // For example, "1,234,567" becomes "1234567" (7 characters) and is kept, while
            // "123456789" has 9 characters and leaves the buffer empty.
            if(InputValidator.isDigitsOnly(typed) && typed.length() < 9) {
                amountBuffer.append(typed);
            }

            amountField.setValue(PersianText.toLocalText(formatAmount(amountBuffer.toString())));
        }
    }


}
