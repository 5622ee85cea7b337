/*
 * Shows a fixed help text built from localized labels, and returns to the stored return screen
 * when the inherited back command fires.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BillHelpForm extends BackCommandForm implements CommandListener {
	
	public BillHelpForm(String title, ListScreen previousScreen, Display indisplay) {
		super(title,previousScreen, indisplay);

		// Labels appear in append order, and the "nexthelp" text is repeated between the steps.
		appendLabel("accounthelp");
		appendLabel("nexthelp");

		appendLabel("pinhelp");
		appendLabel("nexthelp");

		appendLabel("billhelp");
		appendLabel("payhelp");
		appendLabel("nexthelp");
		appendLabel("sendHelp");
		appendLabel("confirmhelp");
		
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		
		if (cmd == backCommand) {
			Navigator.show(display, returnScreen);
		}
	}

}
