/*
 * Form that asks for a destination account and, on next, checks it, passes it to AccountFacade,
 * stores it on the FundRecord and opens an AmountForm for the transfer. Cancel goes back to the
 * screen given to the constructor. itemChanged rewrites the field in local digits after each edit
 * while accountBuffer keeps the Latin-digit text, and commandAction checks and saves that buffer,
 * not the field's own text.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class DestAccountInputScreen extends LocalizedForm implements ItemChangeListener,
		CommandListener {

	private Display display;
	private Command nextCommand;
	private InputField accountInput;
	private Command cancelCommand;
	private Displayable parentScreen;
	private StringBuffer accountBuffer;
	private FundRecord fund;

	public DestAccountInputScreen(String heading, Display display,
			Displayable returnScreen, FundRecord fund) {

		super(heading);
		this.fund=fund;
		accountBuffer=new StringBuffer();
		parentScreen = returnScreen;
		this.display = display;
		nextCommand = new MenuCommand("next", Command.OK, 1);
		cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);
		this.addCommand(nextCommand);
		this.addCommand(cancelCommand);
		// At most 10 characters, of any kind.
		accountInput = new InputField("", "", 10, TextField.ANY);
		
		appendLabel("accountNumber");
		appendItem(accountInput);

		this.setCommandListener(this);
		// Registered so that edits to the field reach itemChanged, which has to bring
		// accountBuffer up to date before next is pressed.
		setItemChangeListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == nextCommand) {
			if (!InputValidator.isValidAccountNumber(accountBuffer.toString())) {
				// A rejected number empties the field and shows the destaccounthelp message. The
				// method returns before the facade or the fund is touched.
				accountInput.setValue("");
				MessageForm msg = new MessageForm("error", this, display,
						"destaccounthelp");
				Navigator.show(display, msg);
				return;
			}
			try {
				// If the facade fails to save the account, the error is dropped: the fund still
				// gets the destination and the flow goes on to the amount form.
				AccountFacade.getInstance().addDestAccount(
						accountBuffer.toString());

			} catch (AppException e) {
			}
			fund.setDestAccount(accountBuffer.toString());
			AmountForm amount = new AmountForm("transfer", display,
					parentScreen, fund);
			Navigator.show(display, amount);
		} else if (c == cancelCommand) {
			Navigator.show(display, parentScreen);
		}
	}

	@Override
	public void itemChanged(ScreenItem formItem) {
		if (formItem == accountInput) {
			// we want to clear the buffer when editing begins
			if (accountInput.getValue().length() == 1) {
				accountBuffer.delete(0, accountBuffer.length());

			}

			if (accountInput.getValue().length() > accountBuffer.length()) {
				accountBuffer.append(accountInput.getValue().charAt(
						accountInput.getValue().length() - 1));

			} else if (accountBuffer.length() > 0) {
				accountBuffer.deleteCharAt(accountBuffer.length() - 1);
			}
			// The buffer ends up holding the field text, read with Latin digits, only if it is
			// numeric, and is empty otherwise.
			accountBuffer.delete(0, accountBuffer.length());
			String typed = PersianText.toLatinDigits(accountInput.getValue());
			if (InputValidator.isDigitsOnly(typed)) {
				accountBuffer.append(typed);
			}

			
			// The field shows local digits while the buffer keeps Latin ones. Text that is not all
			// digits leaves the buffer empty, and the field is then rewritten from that empty
			// buffer.
			accountInput.setValue(PersianText.toLocalText(accountBuffer.toString()));
		}
	}

}
