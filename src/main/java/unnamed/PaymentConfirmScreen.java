package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class PaymentConfirmScreen extends AbstractSendScreen implements CommandListener {

	/**
	 * The transaction must be an Installment, or the casts below throw.
	 */
	public PaymentConfirmScreen(String title, Display display, Displayable returnScreen, ServiceRecord transaction) {
		super(title, display, returnScreen, transaction);
		appendLabel("sourceAccNumber");
		appendRaw(((Installment) transaction).getAccountNumber());
		appendLabel("installmentAcc");
		appendRaw(((Installment) transaction).getDestAccount());
		appendLabel("amount");
		appendRaw(formatAmount(((Installment) transaction).getAmount()));
		addTariffs();
		setCommandListener(this);

	}

	public void commandAction(Command command, Displayable screen) {
		// The progress alert is shown first. Reference and pending status 4 are set before
		// sending, so the record passed to sendMessage already carries them.
		if (command == sendCommand) {
			InstallmentRequest request = new InstallmentRequest((Installment) record);
			ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);
			((Installment) record).setId(request.getRandomId());
			((Installment) record).setStatus(String.valueOf(4));
			SmsManager.getInstance().sendMessage(request.getMessage(), alert, this, record);
		} else if (command == cancelCommand) {
			Navigator.show(display, parentScreen);
		}

	}

	/**
	 * Tariff lines are added only for non-empty tariff text. A NullPointerException or
	 * AppException leaves the screen without them.
	 */
	public void addTariffs() {
		try {
			if ((tariffs.getInstallmentTariff() != null)
					&& (tariffs.getInstallmentTariff().getAmount() != null && !"".equals(tariffs.getInstallmentTariff()
							.getAmount()))) {
				appendLabel("tariff1");
				appendSmallAmount(tariffs.getInstallmentTariff().getAmount());
				appendLabel("tariff2");
			}
		} catch (NullPointerException e) {

		} catch(AppException e){
			
		}
	}

}
