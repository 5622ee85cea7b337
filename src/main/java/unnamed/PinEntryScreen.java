package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 *Checks the PIN entered by user and shows MainMenuForm if the PIN was correct else it suggests to user to reenter pin.
 *
 */
public class PinEntryScreen extends LocalizedForm implements CommandListener
{
	private Command goCommand;
    private Command exitCommand;
    private InputField pinField;
    private TMBCMidlet midlet;

    public PinEntryScreen(String titleKey, TMBCMidlet midlet)
	{
	    super(titleKey);
		this.midlet = midlet;
		goCommand = new MenuCommand("go",Command.OK, 1);
        exitCommand = new MenuCommand("cmdexit",Command.EXIT, 1);
        // The field is created before the label but measured after it, so the prompt label stays
        // item 0.
        pinField = new InputField("","", 4, 
                TextField.PASSWORD | 2);
        
        addCommand(goCommand);
        addCommand(exitCommand);
        appendLabel("enterpass");
        appendItem(pinField);
        setCommandListener(this);
	}


    public void commandAction(Command command, Displayable arg1)
	{
		if(command == exitCommand)
		{
			midlet.notifyDestroyed();
		}
		else if(command == goCommand)
		{ 	PasswordManager spm = PasswordManager.getInstance();
            String spw = null;
            try
            {
               // If the store cannot be read, spw stays null and the entry counts as a wrong PIN.
               spw = spm.getPassword();
            }
            catch(AppException e){}
			if(spw != null && spw.equals(pinField.getText2()))
			{   
				midlet.showMainForm(false, true);
			}
			else
			{   TextItem error = (TextItem)get(0);
			    error.setText(PersianText.shapeAndWrap((String)labels.get("19"), false));
				// Clears the field so the PIN is typed again from scratch.
				pinField.setText2("");
			}
		}
	}
}
