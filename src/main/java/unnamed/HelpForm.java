package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class HelpForm extends BackCommandForm implements CommandListener {
	
	public HelpForm(String title, MainMenu previousScreen, Display indisplay) {
		super(title,previousScreen, indisplay);

		// Labels appear in the order appended. "nexthelp" follows each section, so the order of
		// these calls is the order on screen.
		measureLabel("accounthelp");
		measureLabel("nexthelp");

		measureLabel("pinhelp");
		measureLabel("nexthelp");

		measureLabel("billhelp");
		measureLabel("payhelp");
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
