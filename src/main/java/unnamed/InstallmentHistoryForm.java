package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Shows a stored installment payment with commands to track or delete it.
 */
public class InstallmentHistoryForm extends LocalizedForm implements CommandListener
{
	private Display display;
	private ListScreen backScreen;
	private Installment installment;
	private Command backCommand;
	private Command requestCommand;
	private Command deleteCommand;
	private Displayable cancelScreen;

	/**
	 * Items are added in the order the measure calls run.
	 */
	public InstallmentHistoryForm(String titleKey, ListScreen backScreen, Display display, Installment installment, Displayable cancelScreen)
	{
		super(titleKey);
		this.installment = installment;
		this.cancelScreen = cancelScreen;
		this.display = display;
		this.backScreen = backScreen;

		appendLabel("installmentfrom");
		appendRaw(installment.getAccountNumber());
		appendLabel("toaccount");
		appendRaw(installment.getDestAccount());
		appendLabel("withamount");
		appendAmount(installment.getAmount());

		// Status is compared as text: "1" success, "0" fail, "4" pending, "2" and "3" received.
		if (String.valueOf(1).equals(installment.getStatus())) {
			appendLabel("success");
		} else if (String.valueOf(0).equals(installment.getStatus())) {
			appendLabel("fail");
		} else if (String.valueOf(4).equals(installment.getStatus())) {
			appendLabel("pending");
		} else if (String.valueOf(2).equals(installment.getStatus())) {
			appendLabel("recfund1");
		} else if (String.valueOf(3).equals(installment.getStatus())) {
			appendLabel("recieved");
		}

		if (installment.getDate() != null && !"".equals(installment.getDate())) {
			appendDate(installment.getDate());
		}

		backCommand = new MenuCommand("back", Command.BACK, 1);
		deleteCommand = new MenuCommand("cmddelete", Command.ITEM, 1);

		// Tracking is offered only when a track number exists and the status is 2, 3 or 4.
		if (installment.getTrackNumber() != null && !"".equals(installment.getTrackNumber())) {
			appendLabel("trackNumber");
			appendRaw(installment.getTrackNumber());
			if (String.valueOf(2).equals(installment.getStatus()) ||
					String.valueOf(3).equals(installment.getStatus()) ||
					String.valueOf(4).equals(installment.getStatus())) {
				requestCommand = new MenuCommand("request", Command.ITEM, 1);
				addCommand(requestCommand);
			}
		}
		addCommand(deleteCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		if (command == backCommand) {
			Navigator.show(display, backScreen);
		} else if (command == requestCommand) {
			TrackRequest trackRequest = new TrackRequest(installment.getTrackNumber(), installment.getId());
			ProgressAlert progressAlert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, progressAlert);
			SmsManager.getInstance().sendMessage(trackRequest.getMessage(), progressAlert, this, null);
		} else if (command == deleteCommand) {
			// A failed delete is ignored, and the screen still moves to cancelScreen.
			try {
				BillingFacade.getInstance().deleteInstallment(installment);
			} catch (AppException e) {
			}
			Navigator.show(display, cancelScreen);
		}
	}
}
