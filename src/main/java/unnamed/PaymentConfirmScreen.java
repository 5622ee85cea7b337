package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class PaymentConfirmScreen extends AbstractSendScreen implements CommandListener {

	/**
	 * The transaction must be an Installment, or the casts below throw.
	 */
	public PaymentConfirmScreen(String title, Display display, Displayable returnScreen, FundRecordBase transaction) {
		super(title, display, returnScreen, transaction);
		measureLabel("sourceAccNumber");
		measureRaw(((Installment) transaction).getSourceAccount());
		measureLabel("installmentAcc");
		measureRaw(((Installment) transaction).getDestAccount());
		measureLabel("amount");
		measureRaw(formatAmount(((Installment) transaction).getAmount()));
		addTariffs();
		addCommands();
		setCommandListener(this);

	}

	public void commandAction(Command command, Displayable screen) {
		// The progress alert is shown first. Reference and pending status 4 are set before
		// sending, so the record passed to sendMessage already carries them.
		if (command == sendCommand) {
			TransactionSubmitter requestSender = new TransactionSubmitter((Installment) transaction);
			ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);
			((Installment) transaction).setReference(requestSender.getReference());
			((Installment) transaction).setStatus(String.valueOf(4));
			SmsManager.getInstance().sendMessage(requestSender.getMessage(), alert, this, transaction);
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
			if ((dataService.getTariffData() != null)
					&& (dataService.getTariffData().getTariffText() != null && !"".equals(dataService.getTariffData()
							.getTariffText()))) {
				measureLabel("tariff1");
				measureMasked(dataService.getTariffData().getTariffText());
				measureLabel("tariff2");
			}
		} catch (NullPointerException e) {

		} catch(AppException e){
			
		}
	}

}
