package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 *Checks the password entered by user and shows MainMenuForm if the password was correct else it suggests to user to reenter it.
 *
 */
public class PasswordEntryScreen extends LocalizedForm implements CommandListener
{
	private Command goCommand;
    private Command exitCommand;
    private InputField passwordField;
    private TMBCMidlet midlet;

    public PasswordEntryScreen(String titleKey, TMBCMidlet midlet)
	{
	    super(titleKey);
		this.midlet = midlet;
		goCommand = new MenuCommand("go",Command.OK, 1);
        exitCommand = new MenuCommand("cmdexit",Command.EXIT, 1);
        // The field is created before the label but measured after it, so the prompt label stays
        // item 0.
        passwordField = new InputField("","", 4, 
                TextField.PASSWORD | TextField.NUMERIC);
        
        addCommand(goCommand);
        addCommand(exitCommand);
        appendLabel("enterpass");
        appendItem(passwordField);
        setCommandListener(this);
	}


    public void commandAction(Command command, Displayable displayable)
	{
		if(command == exitCommand)
		{
			midlet.notifyDestroyed();
		}
		else if(command == goCommand)
		{ 	PasswordManager passwordManager = PasswordManager.getInstance();
            String password = null;
            try
            {
               // If the store cannot be read, password stays null and the entry counts as a wrong password.
               password = passwordManager.getPassword();
            }
            catch(AppException e){}
			if(password != null && password.equals(passwordField.getValue()))
			{   
				midlet.showMainForm(false, true);
			}
			else
			{   TextItem error = (TextItem)get(0);
			    error.setText(PersianText.shapeAndWrap((String)labels.get("19"), false));
				// Clears the field so the password is typed again from scratch.
				passwordField.setValue("");
			}
		}
	}
}
