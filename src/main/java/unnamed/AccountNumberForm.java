/*
 * A form with a single account-number field and next and cancel commands. updateAccountInput
 * rewrites the field so that it holds only a run of digits, shown in local script.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class AccountNumberForm extends LocalizedForm
{
    public Display display;
    public Command nextCommand;
    public InputField accountField;
    public Displayable parentScreen;
    public Command cancelCommand;
    public StringBuffer accountBuffer;

    public AccountNumberForm(String title, Display display, Displayable parentScreen)
    {
        super(title);
        this.parentScreen = parentScreen;
        this.display = display;
        nextCommand = new MenuCommand("next", Command.OK, 1);
        cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);
        addCommand(nextCommand);
        addCommand(cancelCommand);
        // TextField.ANY lets any character in, so digits are enforced afterwards by
        // updateAccountInput rather than by the field itself.
        accountField = new InputField("", "", 10, TextField.ANY);
        accountBuffer = new StringBuffer();
        appendLabel("accountNumber");
        appendItem(accountField);
    }

    public void updateAccountInput()
    {
        if (accountField.getValue().length() == 1)
            accountBuffer.delete(0, accountBuffer.length());
        if (accountField.getValue().length() > accountBuffer.length())
        {
            accountBuffer.append(accountField.getValue().charAt(accountField.getValue().length() - 1));
        } else if (accountBuffer.length() > 0)
        {
            accountBuffer.deleteCharAt(accountBuffer.length() - 1);
        }
        accountBuffer.delete(0, accountBuffer.length());
        // The field is converted to Latin digits before the check, so digits typed in local script
        // also pass. If any character is not a digit, the buffer stays cleared and the field is
        // reset to the local form of an empty buffer. For example, "12a" fails the check, while
        // "12" is kept and shown back in local script.
        String typed = PersianText.toLatinDigits(accountField.getValue());
        if (InputValidator.isDigitsOnly(typed))
        {
            accountBuffer.append(typed);
        }
        accountField.setValue(PersianText.toLocalText(accountBuffer.toString()));
    }
}
