package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Help for changing an account's bank PIN.
 */
public class PinChangeHelpForm extends BackCommandForm implements CommandListener {

	public PinChangeHelpForm(String title, MainMenu previousScreen, Display indisplay) {
		super(title, previousScreen, indisplay);

		// Labels appear in the order appended.
		measureLabel("accounthelp");
		measureLabel("nexthelp");

		measureLabel("currentpinhelp");
		measureLabel("nexthelp");

		measureLabel("newpinhelp");
		measureLabel("newpin2help");
		measureLabel("sendHelp");
		measureLabel("confirmhelp");

		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == backCommand) {
			Navigator.show(display, screen);
		}
	}

}
