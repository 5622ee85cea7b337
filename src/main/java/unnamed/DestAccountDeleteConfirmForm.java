/*
 * Confirmation screen for deleting destination accounts. Yes calls AccountFacade to delete the
 * account named by actionName, or every account when actionId is -1. It then removes the matching
 * rows from the previous screen if that screen is a ListScreen or FormScreen, and returns to it. A
 * failed delete shows an error MessageForm that leads back to the same previous screen, and back
 * returns without deleting anything.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class DestAccountDeleteConfirmForm extends LocalizedForm implements
		CommandListener {
	private Command yesCommand;
	private Command backCommand;
	private Displayable previousScreen;
	private Display display;
	private String actionName;
	private int actionId;
	
	public DestAccountDeleteConfirmForm(final String title, final Displayable previousScreen, final Display display,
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

		// The text shown is chosen by actionName, while the action in commandAction is chosen by
		// actionId, so "deleteAll" is paired with -1 for the two to agree.
		if(actionName.equals("deleteAll")) {
			appendLabel("deleteAll"); //$NON-NLS-1$
		}
		else {
			appendRaw(actionName);			
		}

		setCommandListener(this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */	
	public void commandAction(final Command cmd, final Displayable disp) {
		if(cmd == yesCommand) {
			final AccountFacade facade = AccountFacade.getInstance();
						
			// The previous screen drops the deleted row, or all rows.
			if(actionId != -1) {
				try {
					// actionName serves as the account key here and as the message text in the
					// constructor; the row index actionId is used only on the screen.
					facade.deleteDestAccount(actionName);
					
					if(previousScreen instanceof ListScreen) {
						((ListScreen)previousScreen).delete(actionId);
					}
					else if(previousScreen instanceof FormScreen) {
						((FormScreen)previousScreen).delete(actionId);
					}
				}
				catch(final AppException e) {
					// Returning skips the final navigation, so the error form is what stays on
					// screen.
					Navigator.show(display, new MessageForm("error", previousScreen, display, "fail"));
					return;
				}
			}
			else {
				try {
					facade.deleteAllDestAccounts();
					
					if(previousScreen instanceof ListScreen) {
						((ListScreen)previousScreen).deleteAll();
					}
					else if(previousScreen instanceof FormScreen) {
						((FormScreen)previousScreen).deleteAll();
					}
				}
				catch(final AppException e) {
					Navigator.show(display, new MessageForm("error", previousScreen, display, "fail"));
					return;
				}
			}
			
			// Reached when the delete succeeded; a failure shows it and leads back to the previous
			// screen.
			Navigator.show(display, previousScreen);
		}
		else if(cmd == backCommand) {
			Navigator.show(display, previousScreen);
		}
	}
}
