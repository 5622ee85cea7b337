package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 *
 * Form for selecting which {balance information,Fundtransfer,BillPayment,Installment} to retrieve
 */
public class ServiceSelectForm extends LocalizedList
        implements CommandListener {

    private Display display;
    /**
     * If this is a SettingsMenu, selecting an entry deletes stored data instead of showing
     * records.
     */
    private ListScreen parent;
    private Command selectCommand;
    private Command backCommand;

    /**
     * Constructs a list of the four services.
     *
     * @param key a string key used as the title of the list
     * @param parent the screen to return to upon a command
     * @param display the application's current display
     *
     */
    public ServiceSelectForm(String key, ListScreen parent, Display display) {
        super(key);

        this.parent = parent;
        this.display = display;

        selectCommand = new MenuCommand("select", Command.OK, 1);
        backCommand = new MenuCommand("back", Command.BACK, 1);
        setSelectCommand(selectCommand);
        addCommand(backCommand);

        // The drawing order sets the indices: 0 balance, 1 transfer, 2 bill, 3 installment.
        // ServiceMenu modes and the index given to DeleteConfirmScreen depend on this order.
        // draw the menu items
        try {
            appendLocalized("ACC", Image.createImage("/balance.png"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // failure to load an icon is non-fatal
        }
        try {
            appendLocalized("transfer", Image.createImage("/fund.png"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // failure to load an icon is non-fatal
        }
        try {
            appendLocalized("bill", Image.createImage("/bill.png"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // failure to load an icon is non-fatal
        }
        try {
            appendLocalized("installment", Image.createImage("/installment.png"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // failure to load an icon is non-fatal
        }

        setCommandListener(this);
    }

    /**
     * Handles the selection and back commands.
     *
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == selectCommand) {

            // if this menu is called from SettingsMenu
            if (parent instanceof SettingsMenu) {
                // The selected index tells the confirmation screen which of the four services to
                // delete.
                DeleteConfirmScreen screen = new DeleteConfirmScreen("sure", display, parent, getSelectedIndex());
                Navigator.show(display, screen);
            } else {

                // If a facade call throws AppException, it is swallowed and this list stays on
                // screen.
                BillingFacade billFacade = BillingFacade.getInstance();

                if (getSelectedIndex() == 0) {
                    try {
                        ObjectList accListResult = billFacade.getBalances();
                        // The selected index is passed as the mode, so it must match the switch
                        // cases in ServiceMenu.commandAction.
                        ServiceMenu screen = new ServiceMenu("balanceResult", this, display, accListResult, getSelectedIndex());
                        Navigator.show(display, screen);
                    } catch (AppException e) {
                    }
                } else if (getSelectedIndex() == 1) {
                    try {
                        ObjectList accListResult = billFacade.getFunds();
                        ServiceMenu screen = new ServiceMenu("transfer", this, display, accListResult, getSelectedIndex());
                        Navigator.show(display, screen);
                    } catch (AppException e) {
                    }
                } else if (getSelectedIndex() == 2) {
                    try {
                        ObjectList accListResult = billFacade.getBills();
                        ServiceMenu screen = new ServiceMenu("bill", this, display, accListResult, getSelectedIndex());
                        Navigator.show(display, screen);
                    } catch (AppException e) {
                    }
                } else if (getSelectedIndex() == 3) {
                    try {
                        ObjectList accListResult = billFacade.getInstallments();
                        ServiceMenu screen = new ServiceMenu("installment", this, display, accListResult, getSelectedIndex());
                        Navigator.show(display, screen);
                    } catch (AppException e) {
                    }
                }
            }
        }

        // Back always returns to the menu that opened this list, whatever type it is.
        if (command == backCommand) {
            Navigator.show(display, parent);
        }
    }
}
