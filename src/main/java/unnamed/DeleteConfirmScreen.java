package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Confirms clearing all stored records of one kind, chosen by action.
 */
public class DeleteConfirmScreen extends LocalizedForm implements CommandListener {

	private ListScreen returnScreen;

	private Display display;

	private Command backCommand;

	private Command yesCommand;

	/**
	 * 0 balances, 1 funds, 2 bills, 3 installments; any other value clears nothing.
	 */
	private int action;

	public DeleteConfirmScreen(String title, Display display, ListScreen returnScreen, int action) {
		super(title);
		this.action = action;
		this.returnScreen = returnScreen;
		this.display = display;
		backCommand = new MenuCommand("back", Command.BACK, 1);
		yesCommand = new MenuCommand("yes", Command.OK, 1);

		appendLabel("deleteAll");

		addCommand(yesCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable screen) {
		if (command == backCommand) {
			Navigator.show(display, returnScreen);
		} else if (command == yesCommand) {
			BillingFacade appFacade = BillingFacade.getInstance();
			if (action == 0) {
				appFacade.clearBalances();
			} else if (action == 1) {
				appFacade.clearFunds();
			} else if (action == 2) {
				appFacade.clearBills();
			} else if (action == 3) {
				appFacade.clearInstallments();
			} 
			// Both commands end on returnScreen.
			Navigator.show(display, returnScreen);
		}
	}

}
