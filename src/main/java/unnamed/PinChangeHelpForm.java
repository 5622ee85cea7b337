package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Help for changing an account's bank PIN.
 */
public class PinChangeHelpForm extends BackCommandForm implements CommandListener {

	public PinChangeHelpForm(String title, ListScreen previousScreen, Display indisplay) {
		super(title, previousScreen, indisplay);

		// Labels appear in the order appended.
		appendLabel("accounthelp");
		appendLabel("nexthelp");

		appendLabel("currentpinhelp");
		appendLabel("nexthelp");

		appendLabel("newpinhelp");
		appendLabel("newpin2help");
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
