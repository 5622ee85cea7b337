package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * List of the stored account numbers, with commands to delete one or all of them.
 */
public class OwnAccountsForm extends LocalizedList
        implements CommandListener {

    private Displayable previous;
    private Display display;
    private Command deleteCommand;
    private Command deleteAllCommand;
    private Command backCommand;
    /**
     * Stays null if getAccounts throws. The list is then empty, so the guards in commandAction
     * keep it from being read.
     */
    private ObjectList accounts;

    /**
     * Constructs a list of the stored account numbers.
     *
     * @param key a string key used as the title of the list
     * @param display the application's current display
     * @param previous the screen to return to upon a command
     *
     */
    public OwnAccountsForm(String key, Display display, Displayable previous) {

        super(key);
        this.display = display;
        this.previous = previous;
        // Item command with priority 1. Delete is the default command, so selecting an entry asks
        // to delete that entry.
        deleteAllCommand = new MenuCommand("cmddeleteAll", Command.ITEM, 1);
        deleteCommand = new MenuCommand("deleteAccNumber", Command.OK, 1);
        backCommand = new MenuCommand("back", Command.BACK, 1);
        addCommand(backCommand);
        setSelectCommand(deleteCommand);
        this.addCommand(deleteAllCommand);

        // draw the  items (account numbers)
        AccountFacade accountFacade = AccountFacade.getInstance();
        try {
            accounts = accountFacade.getAccounts();
            // Accounts are drawn in order, so a selected index of the list is also an index into
            // accounts.
            for (int i = 0; i < accounts.size(); i++) {
                appendRaw((String) accounts.get(i), null);
            }
        } catch (AppException e) {
        }
        setCommandListener(this);
    }

    /**
     * Drops the account with its row, so row i still shows accounts.get(i).
     */
    public void delete(int index) {
        super.delete(index);
        accounts.remove(accounts.get(index));
    }

    /**
     * Handles the back, delete and delete-all commands.
     *
     */
    public void commandAction(Command command, Displayable displayable) {
        // if the back command was selected
        if (command == backCommand) {
            Navigator.show(display, previous);
        } else if (command == deleteCommand) {
            // With no entries there is nothing selected, so an empty list opens no prompt.
            if (size() > 0) {
                // Displays a confirmation prompt
                OwnAccountDeleteConfirmForm confirm = new OwnAccountDeleteConfirmForm("sure", this, display, (String) accounts.get(getSelectedIndex()), getSelectedIndex());
                Navigator.show(display, confirm);
            }
        } else if (command == deleteAllCommand) {
            // Delete-all also needs a selected entry, so it does nothing on an empty list.
            if (size() > 0) {
                // Displays a confirmation prompt
                OwnAccountDeleteConfirmForm confirm = new OwnAccountDeleteConfirmForm("sure", this, display, "deleteAll",-1);
                Navigator.show(display, confirm);
            }
        }
    }
}
