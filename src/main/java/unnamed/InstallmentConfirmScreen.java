package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class InstallmentConfirmScreen extends LocalizedForm implements CommandListener {

	private Command confirmCommand;

	private Command cancelCommand;

	private Display display;

	private Displayable returnScreen;

	private Installment transaction;

	/**
	 * Shows source, amount and destination, then the confirmation question.
	 */
	public InstallmentConfirmScreen(String title, Display display, Displayable returnScreen, Installment transaction) {
		super(title);
		this.display = display;
		this.returnScreen = returnScreen;
		this.transaction = transaction;
		confirmCommand = new MenuCommand("confirm", Command.OK, 1);
		cancelCommand = new MenuCommand("cancel", Command.BACK, 1);
		addCommand(confirmCommand);
		addCommand(cancelCommand);
		appendLabel("installmentfrom");
		appendRaw(transaction.getAccountNumber());
		appendLabel("withamount");
		appendAmount(transaction.getAmount());
		appendLabel("toaccount");
		appendRaw(transaction.getDestAccount());
		appendLabel("sure");
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == cancelCommand) {
			// Cancel stores status 0 on the transaction. An AppException from storage is ignored
			// and the screen still returns.
			BillingFacade billingFacade = BillingFacade.getInstance();
			transaction.setStatus(String.valueOf(0));
			try {
				billingFacade.updateInstallmentStatus(transaction);
			} catch (AppException e) {
			}
			Navigator.show(display, returnScreen);
		}
		if (command == confirmCommand) {
			// Confirm sends a request built from the track number, source account and reference.
			// It passes no record to sendMessage and leaves the status unchanged.
			final InstallmentConfirmRequest request = new InstallmentConfirmRequest(transaction.getTrackNumber(),
					transaction.getAccountNumber(), transaction.getId());
			ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);
			SmsManager.getInstance().sendMessage(request.getMessage(), alert, this, null);
		}

	}

}
