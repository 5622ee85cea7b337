package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Yes/back confirmation for deleting own accounts. An actionId of -1 means delete all, and any
 * other value deletes the one named by actionName, which is row actionId of the previous list.
 */
public class OwnAccountDeleteConfirmForm extends LocalizedForm implements
		CommandListener {
	private Command yesCommand;
	private Command backCommand;
	private Displayable previousScreen;
	private Display display;
	private String actionName;
	private int actionId;

	public OwnAccountDeleteConfirmForm(final String title, final Displayable previousScreen, final Display display,
			final String actionName, final int actionId) {
		super(title);
		this.previousScreen = previousScreen;
		this.actionId = actionId;
		this.actionName = actionName;
		this.display = display;

		yesCommand = new MenuCommand("yes", Command.OK, 1);
		backCommand = new MenuCommand("back", Command.BACK, 1);

		addCommand(yesCommand);
		addCommand(backCommand);

		if(actionName.equals("deleteAll")) {
			appendLabel("deleteAll"); //$NON-NLS-1$
		}
		else {
			appendRaw(actionName);
		}

		setCommandListener(this);
	}

	public void commandAction(final Command cmd, final Displayable disp) {
		if(cmd == yesCommand) {
			final AccountFacade facade = AccountFacade.getInstance();

			// The previous list drops the deleted row, or all rows.
			try {
				if(actionId != -1) {
					facade.deleteAccount(actionName);
					if(previousScreen instanceof ListScreen) {
						((ListScreen)previousScreen).delete(actionId);
					}
				}
				else {
					facade.deleteAllAccounts();
					if(previousScreen instanceof ListScreen) {
						((ListScreen)previousScreen).deleteAll();
					}
				}
			}
			catch(final AppException e) {
			}
			Navigator.show(display, previousScreen);
		}
		else if(cmd == backCommand) {
			Navigator.show(display, previousScreen);
		}
	}
}
