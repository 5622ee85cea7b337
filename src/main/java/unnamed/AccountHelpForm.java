package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Help for tracking a cheque.
 */
public class AccountHelpForm extends BackCommandForm implements CommandListener {

	public AccountHelpForm(String title, MainMenu previousScreen, Display indisplay) {
		super(title, previousScreen, indisplay);

		// Labels appear in the order appended.
		measureLabel("accounthelp");
		measureLabel("nexthelp");

		measureLabel("pinhelp");
		measureLabel("nexthelp");

		measureLabel("chequehelp");
		measureLabel("nexthelp");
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
