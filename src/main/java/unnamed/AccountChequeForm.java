package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Send screen for a Cheque: it shows the account and cheque numbers and optional tariff rows.
 * The send command sends a message through SmsManager.
 */
public class AccountChequeForm extends AbstractSendScreen implements
		CommandListener {

	public AccountChequeForm(final String screenId, final Display display,
			final ListScreen parentScreen,
			final ServiceRecord item) {
		super(screenId, display, parentScreen, item);

		appendLabel("accountNumber"); //$NON-NLS-1$
		// item must be a Cheque, otherwise this cast throws ClassCastException.
		appendRaw(((Cheque) item).getAccountNumber());

		appendLabel("chequeNumber"); //$NON-NLS-1$
		appendRaw(((Cheque) item).getChequeNumber());

		addTariffRows();
		setCommandListener(this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */	
	public void commandAction(final Command cmd, final Displayable disp) {		
		if(cmd == sendCommand) {
			final ChequeRequest req = new ChequeRequest((Cheque)record);
			final ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			// The progress alert is shown before sending, and the same alert is handed to
			// sendMessage.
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
