/*
 * Shows the stored destination accounts as a list and lets the user delete one or all of them
 * after a confirmation screen. The constructor loads the accounts from AccountFacade and appends
 * one row per entry in the same order, so row i matches accounts.get(i), and delete keeps that
 * pairing by removing from both. Choosing a row or delete-all opens a DestAccountDeleteConfirmForm
 * that receives this form, the chosen account text and its index, or "deleteAll" with -1. Back
 * returns to the screen passed to the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class DestAccountsForm extends LocalizedList implements CommandListener
{
    private Displayable previousScreen;
    private Display display;
    private Command deleteCommand;
    private Command deleteAllCommand;
    private Command backCommand;
    private ObjectList accounts;
    public DestAccountsForm(String title, Display display, Displayable previousScreen)
    {
        super(title);
        this.display = display;
        this.previousScreen = previousScreen;
        
        deleteAllCommand = new MenuCommand("cmddeleteAll", Command.ITEM, 1);
        deleteCommand = new MenuCommand("deleteAccNumber", Command.OK, 1);
        backCommand= new MenuCommand("back", Command.BACK, 1);
        addCommand(backCommand);
        // Making delete the select command means picking a row runs the single-account branch of
        // commandAction.
        setSelectCommand(deleteCommand);
        addCommand(deleteAllCommand);
        AccountFacade facade= AccountFacade.getInstance();
        // An AppException here is swallowed, so the form still opens with whatever rows were
        // appended before it.
        try
        {
            this.accounts=facade.getDestAccounts();
            for (int i=0; i<accounts.size(); i++)
            {
                this.appendRaw((String)accounts.get(i), null);
            }
           
        }
        catch (AppException e)
        {
        }
        
        setCommandListener(this);
    }
   
    /** Drops the account with its row, so row i still shows accounts.get(i). */
    public void delete(int index)
    {
        super.delete(index);
        accounts.remove(accounts.get(index));
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == backCommand)
        {
            Navigator.show(display, previousScreen);
        }
        else if (command ==deleteCommand)
        {
            // With no rows there is no selected index to look up in accounts, so the confirmation
            // is not shown.
            if (this.size()> 0)
            {
                DestAccountDeleteConfirmForm cForm=new DestAccountDeleteConfirmForm("sure", this, display, (String)accounts.get(getSelectedIndex()), getSelectedIndex());
                Navigator.show(display, cForm);
            }
        }
        else if (command == deleteAllCommand)
        {
            
            if (this.size() > 0)
            {
                DestAccountDeleteConfirmForm cForm=new DestAccountDeleteConfirmForm("sure", this, display, "deleteAll", -1);
                Navigator.show(display, cForm);
            }
        }
    }
}
