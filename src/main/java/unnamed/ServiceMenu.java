package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 *
 * List of the records of one service (balance information, fund transfer, bill payment or installment).
 * Selecting a record opens its detail screen.
 */
public class ServiceMenu extends LocalizedList
        implements CommandListener {

    /**
     * The screen shown by Back, and also passed on to each detail screen, so a detail screen can
     * return either here or one level further up.
     */
    private Displayable previous;
    private Display display;
    private ObjectList items;
    private Command selectCommand;
    private Command backCommand;
    /**
     * Chooses the record type in commandAction. ServiceSelectForm passes its selected index, so 0
     * to 3 follow its item order.
     */
    private int mode;

    /**
     * Constructs a list showing one entry with an icon for each record.
     *
     * @param key a string key used as the title of the list
     * @param previous the screen to return to upon a command
     * @param display the application's current display
     * @param items the records that are drawn into the list
     * @param mode which service the records belong to (0 balance, 1 transfer, 2 bill, 3 installment)
     *
     */
    public ServiceMenu(String key, Displayable previous, Display display, ObjectList items, int mode) {
        super(key);

        this.previous = previous;
        this.display = display;
        this.items = items;
        this.mode = mode;

        // Select is the default command, so choosing an entry sends selectCommand to
        // commandAction.
        selectCommand = new MenuCommand("select", Command.OK, 1);
        backCommand = new MenuCommand("back", Command.BACK, 1);
        setSelectCommand(selectCommand);
        addCommand(backCommand);

        // draw the menu items
        // Entries are drawn in list order, so the selected index of the list is also the index
        // into items; a row whose icon is missing is drawn without it.
        for (int i = 0; i < items.size(); i++) {
            Image icon = null;
            // Each record's own icon name picks the image resource, e.g. "fund" loads
            // "/fund.png".
            try {
                icon = Image.createImage("/" + ((ServiceRecord) items.get(i)).getIconName() + ".png");
            } catch (IOException ioe) {
                // failure to load an icon is non-fatal
            }
            appendRaw(((ServiceRecord) items.get(i)).getLabel(), icon);
        }
        setCommandListener(this);
    }

    /**
     * Handles the selection and back commands.
     *
     */
    public void commandAction(Command command, Displayable displayable) {
        BalanceInfo balance;
        FundRecord fund;
        Installment installment;
        Bill bill;

        // The cast for each mode must match the record type the matching facade call returned, or
        // the cast throws ClassCastException.
        if (command == selectCommand) {
            // create a form to handle the chosen task
            // and pass it the parent form as previous
            Displayable screen = null;
            switch (mode) {
                case 0:
                    balance = (BalanceInfo) items.get(getSelectedIndex());
                    // Every detail screen gets this list as its parent and the earlier screen as
                    // previous.
                    screen = new BalanceHistoryForm("balanceResult", display, this, balance, previous);
                    Navigator.show(display, screen);
                    break;
                case 1:
                    fund = (FundRecord) items.get(getSelectedIndex());
                    screen = new TransferHistoryForm("transfer", this, display, fund, previous);
                    Navigator.show(display, screen);
                    break;
                case 2:
                    bill = (Bill) items.get(getSelectedIndex());
                    screen = new BillHistoryForm("bill", this, display, bill, previous);
                    Navigator.show(display, screen);
                    break;
                case 3:
                    installment = (Installment) items.get(getSelectedIndex());
                    screen = new InstallmentHistoryForm("installment", this, display, installment, previous);
                    Navigator.show(display, screen);
                    break;
                default:
                    break;
            }

        }
        // Back skips any detail screen and returns to the screen that opened this list.
        if (command == backCommand) {
            Navigator.show(display, previous);
        }
    }
}
