package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Takes a loan account number for an installment, saves it with the destination accounts and
 * goes on to the amount.
 */
public class InstallmentAccountForm extends LocalizedForm implements ItemChangeListener,
		CommandListener {

	private Display display;
	private Command nextCommand;
	private InputField accountInput;
	private Command cancelCommand;
	private Displayable parentScreen;
	private StringBuffer accountBuffer;
	private Installment installment;

	public InstallmentAccountForm(String heading, Display display,
			Displayable returnScreen, Installment installment) {

		super(heading);
		this.installment = installment;
		accountBuffer = new StringBuffer();
		parentScreen = returnScreen;
		this.display = display;
		nextCommand = new MenuCommand("next", Command.OK, 1);
		cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);
		this.addCommand(nextCommand);
		this.addCommand(cancelCommand);
		accountInput = new InputField("", "", 10, 0);

		appendLabel("installmentAcc");
		appendItem(accountInput);

		this.setCommandListener(this);
		setItemChangeListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == nextCommand) {
			// The buffer is checked, not the field, which holds localized digits.
			if (!InputValidator.isValidAccountNumber(accountBuffer.toString())) {
				accountInput.setValue("");
				MessageForm msg = new MessageForm("error", this, display,
						"destaccounthelp");
				Navigator.show(display, msg);
				return;
			}
			// Failing to save the account is ignored and the payment still continues.
			try {
				AccountFacade.getInstance().addDestAccount(
						accountBuffer.toString());
			} catch (AppException e) {
			}
			installment.setDestAccount(accountBuffer.toString());
			// The amount form returns to parentScreen, not to this screen.
			AmountInputForm amount = new AmountInputForm("installment", display,
					parentScreen, installment);
			Navigator.show(display, amount);
		} else if (c == cancelCommand) {
			Navigator.show(display, parentScreen);
		}
	}

	public void itemChanged(ScreenItem formItem) {
		if (formItem == accountInput) {
			// The buffer keeps the field text, read with Latin digits, only if it is all digits,
			// and is empty otherwise.
			accountBuffer.delete(0, accountBuffer.length());
			String typed = PersianText.toLatinDigits(accountInput.getValue());
			if (InputValidator.isDigitsOnly(typed)) {
				accountBuffer.append(typed);
			}
			accountInput.setValue(PersianText.toLocalText(accountBuffer.toString()));
		}
	}

}
