package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class MessageForm extends LocalizedForm implements CommandListener {
	private Command backCommand;
	private Display display;
	private Displayable returnScreen;
	

	public MessageForm(String title, Displayable previousScreen, Display indisplay, String message) {
		super(title);
		display = indisplay;
		returnScreen = previousScreen;
		backCommand = new MenuCommand("back", Command.BACK, 1);
		addCommand(backCommand);
		// Only "pinsuccess" uses the label style; every other key uses the note style.
		if("pinsuccess".equals(message)){
			appendLabel(message);
		}else{
			appendSmallLabel(message);
		}
		setCommandListener(this);
	}

	
	/**
	 * message4 and message3 are looked up as "type" + value, with message4 first; "2" gives the
	 * key "type2".
	 */
	public MessageForm(String title, Displayable previousScreen, Display indisplay, String message3, String message4, int position) {
		super(title);
		display = indisplay;
		returnScreen = previousScreen;
		backCommand = new MenuCommand("back", Command.BACK, 1);
		addCommand(backCommand);
		appendSmallLabel("badbillselect");
		appendLabel("badbillselect2");
		appendSmallLabel("type"+message4);
		appendLabel("badbillselect3");
		appendSmallLabel("type"+message3);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == backCommand) {
			// Back always returns to the screen given to the constructor.
			Navigator.show(display, returnScreen);
		}
	}
	
}
