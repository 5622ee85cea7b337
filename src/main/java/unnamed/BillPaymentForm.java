package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Send screen for a Bill: it shows the account, the bill and payment codes, the amount, the
 * service type and optional tariff rows. The send command sends the bill payment request.
 */
public class BillPaymentForm extends AbstractSendScreen implements
		CommandListener {

	public BillPaymentForm(final String screenId, final Display display,
			final Displayable parentScreen,
			final ServiceRecord item) {
		super(screenId, display, parentScreen, item);

		// item must be a Bill, otherwise these casts throw ClassCastException.
		appendLabel("accountNumber"); //$NON-NLS-1$
		appendRaw(((Bill) item).getAccountNumber());

		appendLabel("billCode"); //$NON-NLS-1$
		appendRaw(((Bill) item).getBillCode());

		appendLabel("paymentCode"); //$NON-NLS-1$
		appendRaw(((Bill) item).getPaymentCode());

		appendLabel("amount"); //$NON-NLS-1$
		appendAmount(((Bill) item).getAmount());

		// The reference holds the bill type, "1" to "6".
		appendLabel("servicetype"); //$NON-NLS-1$
		appendLabel("type" + ((Bill) item).getBillType());

		addTariffRows();
		setCommandListener(this);
	}

	public void commandAction(final Command cmd, final Displayable disp) {
		if(cmd == sendCommand) {
			final BillPaymentRequest req = new BillPaymentRequest((Bill) record);
			// The bill is kept as pending until the reply updates it; the reply names it by this id.
			record.setId(req.getRandomId());
			record.setStatus(String.valueOf(4));
			final ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);
			SmsManager.getInstance().sendMessage(req.getMessage(), alert, this, record);
		}
		else if(cmd == cancelCommand) {
			Navigator.show(display, parentScreen);
		}
	}

	public void addTariffRows() {
		try {
			// Tariff rows are added only for non-empty tariff text. A NullPointerException or
			// AppException just leaves the rows out.
			if (tariffs.getChequeTariff() != null &&
					tariffs.getChequeTariff().getAmount() != null && !"".equals(tariffs.getChequeTariff().getAmount())) {
				appendLabel("tariff1"); //$NON-NLS-1$
				appendSmallAmount(tariffs.getChequeTariff().getAmount());

				appendLabel("tariff2"); //$NON-NLS-1$
			}
		}
		catch (final NullPointerException e) {
		}
		catch (final AppException e) {
		}
	}
}
