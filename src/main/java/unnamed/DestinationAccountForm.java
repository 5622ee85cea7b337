package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Lists saved destination accounts for a transfer, with an entry to add a new one as the last
 * row.
 */
public class DestinationAccountForm extends LocalizedList implements CommandListener {

    private ObjectList accounts;

    private Display display;
    private Command backCommand;
    private Command selectCommand;
    private Displayable previous;
    private FundRecord fund;

    public DestinationAccountForm(String title, Displayable next, Display display, Displayable previous, FundRecord fund) {
        super(title);
        this.display = display;
        this.previous = previous;
        this.fund = fund;

        backCommand = new MenuCommand("cancel", Command.CANCEL, 1);
        selectCommand = new MenuCommand("select", Command.ITEM, 1);

        addCommand(backCommand);
        setSelectCommand(selectCommand);

        try {
            // If loading fails, the add entry is the only row.
            accounts = AccountFacade.getInstance().getDestAccounts();

            for (int i = 0; i < accounts.size(); i++) {
                appendRaw((String) accounts.get(i), null);
            }
        }
        catch (AppException ignore) { }

        try {
            // Must stay the last row: commandAction treats the last index as this entry.
            appendLocalizedAlt("addDestAccNumber", Image.createImage("/plus.png"));
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {

        if (command == selectCommand) {

            // the last entry is the "add destination account" item
            if (getSelectedIndex() == size() - 1) {
                DestAccountInputScreen numberScreen = new DestAccountInputScreen("enterDestNumber", display, previous, fund);
                Navigator.show(display, numberScreen);
            }
            else {
                // Both paths pass previous on, so back from the next form skips this list.
                fund.setDestAccount((String) accounts.get(getSelectedIndex()));
                AmountForm amountForm = new AmountForm("transfer", display, previous, fund);
                Navigator.show(display, amountForm);
            }

        }
        else if (command == backCommand) {
            Navigator.show(display, previous);
        }
    }
}
