/*
 * Builds a selectable list of the saved destination accounts, followed by a row for adding a new
 * one, and sends a selection to one of two next steps. The add row opens InstallmentAccountForm. A
 * saved row is stored as the installment's destination account, and then AmountInputForm is shown.
 * Both next forms get the same previous screen and Installment object, so one Installment travels
 * through the flow. Cancel returns to previous.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Lists saved destination accounts for an installment, with an entry to add a new one as the last
 * row.
 */
public class InstallmentAccountListForm extends LocalizedList implements CommandListener {

    /**
     * Set only in the constructor. If getDestAccounts throws AppException it stays null, no
     * account rows are added, and only the add row can follow.
     */
    private ObjectList accounts;

    private Display display;
    private Command backCommand;
    private Command selectCommand;
    private Displayable previous;
    private Installment installment;

    public InstallmentAccountListForm(String title, Displayable next, Display display, Displayable previous, Installment installment) {
        super(title);
        this.display = display;
        this.previous = previous;
        this.installment = installment;

        backCommand = new MenuCommand("cancel", Command.CANCEL, 1);
        selectCommand = new MenuCommand("select", Command.ITEM, 1);

        addCommand(backCommand);
        setSelectCommand(selectCommand);

        AccountFacade accountFacade = AccountFacade.getInstance();
        try {
            accounts = accountFacade.getDestAccounts();

            for (int i = 0; i < accounts.size(); i++) {
                // Rows are drawn in the same order as accounts, so getSelectedIndex() maps straight
                // into accounts.
                appendRaw((String) accounts.get(i), null);
            }
        }
        catch (AppException ignore) { }

        try {
            // Appended after every account row, which the size()-1 test in commandAction depends
            // on.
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
            if (getSelectedIndex() == size() -1) {
                InstallmentAccountForm accountForm = new InstallmentAccountForm("installmentAccount", display, previous, installment);
                Navigator.show(display, accountForm);
            }
            else {
                // The chosen account is stored on the shared installment before the amount form,
                // which receives that same object, is shown.
                installment.setDestAccount((String) accounts.get(getSelectedIndex()));
                AmountInputForm amountInputForm = new AmountInputForm("installment", display, previous, installment);
                Navigator.show(display, amountInputForm);
            }

        }
        else if (command == backCommand) {
            Navigator.show(display, previous);
        }
    }
}
