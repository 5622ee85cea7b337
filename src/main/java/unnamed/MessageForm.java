/*
 * Shows a read-only message built from localized labels, with one back command that returns to the
 * screen given at construction.
 */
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
		// Only the "pinsuccess" key gets the label style; every other message key uses the smaller
		// note style.
		if("pinsuccess".equals(message)){
			appendLabel(message);
		}else{
			appendSmallLabel(message);
		}
		setCommandListener(this);
	}

	
	/**
	 * selectedType and enteredType are looked up as "type" + value, with selectedType first; "2" gives the
	 * key "type2".
	 */
	public MessageForm(String title, Displayable previousScreen, Display indisplay, String enteredType, String selectedType, int position) {
		super(title);
		display = indisplay;
		returnScreen = previousScreen;
		backCommand = new MenuCommand("back", Command.BACK, 1);
		addCommand(backCommand);
		// Builds five lines that alternate fixed text and type names, with the selected type
		// before the entered type. The styles alternate note, label, note, label, note.
		appendSmallLabel("badbillselect");
		appendLabel("badbillselect2");
		appendSmallLabel("type"+selectedType);
		appendLabel("badbillselect3");
		appendSmallLabel("type"+enteredType);
		setCommandListener(this);
	}

	/**
	 * Any other command is ignored.
	 */
	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == backCommand) {
			Navigator.show(display, returnScreen);
		}
	}
	
}
