package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Help for tracking a cheque.
 */
public class ChequeTrackHelpForm extends BackCommandForm implements CommandListener {

	public ChequeTrackHelpForm(String title, ListScreen previousScreen, Display indisplay) {
		super(title, previousScreen, indisplay);

		// Labels appear in the order appended.
		appendLabel("accounthelp");
		appendLabel("nexthelp");

		appendLabel("pinhelp");
		appendLabel("nexthelp");

		appendLabel("chequehelp");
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
