/*
 * Confirmation form for deleting the stored password: back returns to the list screen it came
 * from, and yes clears the password through PasswordManager. On success it opens a freshly built
 * settings menu, and on failure it shows a result form instead.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Asks the user to confirm deleting the stored password.
 */
public class ConfirmScreen extends LocalizedForm implements CommandListener
{
    private Command yesCommand;
    private ListScreen previousScreen;
    private Command backCommand;
    private Display display;

	public ConfirmScreen(String titleKey, Display display, ListScreen previousScreen)
	{
		super(titleKey);
		this.previousScreen = previousScreen;
		this.display = display;
        yesCommand = new MenuCommand("yes",Command.OK, 1);
        backCommand = new MenuCommand("back",Command.BACK, 1);
		addCommand(yesCommand);
		addCommand(backCommand);
        appendLabel("sure");
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		if(command == backCommand)
		{
			// Going back reuses the same ListScreen object, so its state is kept.
			Navigator.show(display, previousScreen);
		}
		else if(command == yesCommand)
		{   PasswordManager passwordManager = PasswordManager.getInstance();
	        try
            {
               passwordManager.deletePassword();
            }
            catch(AppException e){
               // The false flag marks this result as a failure; returning here keeps the settings
               // screen from opening.
               Navigator.show(display, new PasswordResultForm("clearPassword", display, previousScreen, false));
               return;
            }
            // Success builds new MainMenuForm and SettingsMenu objects, with the menu as the
            // settings screen's parent, instead of returning to previousScreen.
            MainMenuForm mainForm = new MainMenuForm("MainForm", AppContext.getMidlet(), display);
            SettingsMenu settings = new SettingsMenu("setting", mainForm, display);
            Navigator.show(display, settings); 
		}
	}
}
