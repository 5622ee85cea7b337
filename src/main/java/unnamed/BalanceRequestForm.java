package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Send screen for a BalanceInfo: it shows the account number and optional tariff rows. The send
 * command sends a message through SmsManager.
 */
public class BalanceRequestForm extends AbstractSendScreen implements
		CommandListener {

	public BalanceRequestForm(final String screenId, final Display display,
			final Displayable parentScreen,
			final ServiceRecord item) {
		super(screenId, display, parentScreen, item);

		appendLabel("accountNumber"); //$NON-NLS-1$
		// item must be a BalanceInfo, otherwise this cast throws ClassCastException.
		appendRaw(((BalanceInfo) item).getAccountNumber());

		addTariffRows();
		setCommandListener(this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */	
	public void commandAction(final Command cmd, final Displayable disp) {
		if(cmd == sendCommand) {
			final BalanceRequest req = new BalanceRequest((BalanceInfo)record);
			final ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);

			// The last argument is null here, where the cheque screen passes its record.
			SmsManager.getInstance().sendMessage(req.getMessage(), alert, this, null);
		}
		else if(cmd == cancelCommand) {
			Navigator.show(display, parentScreen);
		}
	}

	public void addTariffRows() {
        try {
        	// The tariff comes from tariffs.getBalanceTariff(), and rows are added only for non-empty
        	// text. A NullPointerException or AppException just leaves them out.
        	if (tariffs.getBalanceTariff() != null && 
        			tariffs.getBalanceTariff().getAmount() != null && !"".equals(tariffs.getBalanceTariff().getAmount())) {
			    appendLabel("tariff1"); //$NON-NLS-1$
			    appendSmallAmount(tariffs.getBalanceTariff().getAmount());

			    appendLabel("tariff2"); //$NON-NLS-1$
        	}
        }
        catch(final NullPointerException e) {
        }
        catch(final AppException e) {
        }
	}	
}
