package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Asks for a key exchange before the first banking request. Generate starts it on its own
 * thread (SecureChannel shows the progress and the outcome).
 */
public class KeyExchangeForm extends LocalizedForm implements CommandListener {
	private Command genKeyCommand;
	private Command backCommand;
	private Display display;
	private ListScreen returnForm;

	public KeyExchangeForm(String title, Display display, ListScreen menu) {
		super(title);
		this.display = display;
		returnForm = menu;
		genKeyCommand = new MenuCommand("genKey", Command.OK, 1);
		backCommand = new MenuCommand("back", Command.BACK, 1);
		appendLabel("keyExchangeFirst");
		addCommand(backCommand);
		addCommand(genKeyCommand);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == genKeyCommand) {
			AppContext.getMidlet().startKeyExchange();
		} else if (cmd == backCommand) {
			Navigator.show(display, returnForm);
		}
	}
}
