package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Asks before leaving the application. Yes closes the SMS connection and ends the MIDlet; no
 * returns to the main menu.
 */
public class ExitConfirmForm extends LocalizedForm implements CommandListener
{
    private Command yesCommand;
    private Command noCommand;
    private ListScreen previousScreen;
    private Display display;

	public ExitConfirmForm(String titleKey, Display display, ListScreen previousScreen)
	{
		super(titleKey);
		this.previousScreen = previousScreen;
		this.display = display;
        yesCommand = new MenuCommand("yes", Command.OK, 1);
        noCommand = new MenuCommand("cmdno", Command.BACK, 1);
		addCommand(yesCommand);
		addCommand(noCommand);
        appendLabel("sure");
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		if(command == noCommand)
		{
			Navigator.show(display, previousScreen);
		}
		else if(command == yesCommand)
		{
			TMBCMidlet midlet = AppContext.getMidlet();
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}
}
