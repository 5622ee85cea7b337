package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Collects a transfer amount, keeps the raw digits in amountBuffer, and shows them grouped and
 * localized in the field.
 */
public class AmountForm extends LocalizedForm implements ItemChangeListener, CommandListener {

	private Display display;
	private StringBuffer amountBuffer;
	private InputField amountField;
	private Command nextCommand;
	private Command cancelCommand;
	private FundRecord transferData;
	private Displayable previousScreen;

	public AmountForm(String title, Display display, Displayable previousScreen, FundRecord newTransferData) {
		super(title);
		this.transferData = newTransferData;
		this.amountBuffer = new StringBuffer();
		this.previousScreen = previousScreen;
		this.display = display;
		nextCommand = new MenuCommand("next", Command.OK, 1);
		cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);

		amountField = new InputField("", "", 11, TextField.ANY);
		appendLabel("amount");
		appendItem(amountField);
		addCommand(nextCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
		setItemChangeListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {

		if (command == nextCommand) {
			// The buffer is validated and stored, not the field text, because the field holds
			// commas and localized digits.
			if (InputValidator.isValidAmount(amountBuffer.toString())) {
				transferData.setAmount(amountBuffer.toString());
				// previousScreen is passed on so that cancelling later returns past this form.
				TransferForm transfer = new TransferForm("transfer", display, previousScreen, transferData);
				Navigator.show(display, transfer);
			} else {
				// Only the field is cleared here; the error form returns to this form.
				amountField.setValue("");
				MessageForm errorform = new MessageForm("error", this, display, "amountError");
				Navigator.show(display, errorform);
			}
		} else if (command == cancelCommand) {
			Navigator.show(display, previousScreen);
		}

	}

	/**
	 * Verifies that each digit entered is a valid number and then enforce a
	 * maximum amount of value that can be entered into field
	 */
	public void itemChanged(ScreenItem item) {
		if (item == amountField) {
			if (amountField.getValue().length() == 1) {
				amountBuffer.delete(0, amountBuffer.length());
			}
			if (StringUtils.replaceAll(amountField.getValue(), ",", "").length() > amountBuffer.length()) {
				amountBuffer.append(amountField.getValue().charAt(amountField.getValue().length() - 1));
			} else if (amountBuffer.length() > 0) {
				amountBuffer.deleteCharAt(amountBuffer.length() - 1);

			}
			// The buffer is rebuilt from the field text without its commas and localized digits.
			// It is kept only if the text is numeric and under 9 characters; otherwise the buffer
			// ends up empty.
			amountBuffer.delete(0, amountBuffer.length());
			String typed = PersianText.toLatinDigits(StringUtils.replaceAll(amountField.getValue(), ",", ""));
			if (InputValidator.isDigitsOnly(typed)) {
				if (typed.length() < 9) {
					amountBuffer.append(typed);
				}
			}

			// For example, a buffer of 12345 is shown as the localized form of "12,345".
			amountField.setValue(PersianText.toLocalText(formatAmount(amountBuffer.toString())));
		}

	}

}
