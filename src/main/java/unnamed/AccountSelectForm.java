/*
 * Turns a pick in an inherited account list into the next screen for one of six jobs, chosen by
 * the mode given at construction. The last list position opens an AccountInputScreen carrying a
 * job key. Any other position passes the account string at that index in accountList to the PIN
 * screen for that job. Both kinds of next screen get parentDisplayable as their parent, so going
 * back from them skips this list. The back command shows parentDisplayable directly.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Account picker for six jobs. Saved accounts come first, and the last entry opens manual
 * number input.
 */
public class AccountSelectForm
    extends
        AccountSelectList
    implements
        CommandListener {
    /**
     * Selects the job: 0 balance, 1 password, 2 fund, 3 bill, 4 installment, 5 cheque, as the keys
     * and PIN screens below show. Any other value makes a selection do nothing.
     */
    private int mode;

    public AccountSelectForm(String title,
            Display display,
            Displayable parentDisplayable,
            int mode) {
        super(title, parentDisplayable, display);
        this.mode = mode;
        // Replaces any command listener set earlier, because an LCDUI Displayable keeps only one.
        // Commands then reach this class's commandAction.
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == selectCommand) {
            // The final position is reserved for manual entry. For example, with two saved
            // accounts size() is 3, so index 2 opens input and indices 0 and 1 pick accounts.
            if (getSelectedIndex() == size() - 1) {
                switch (mode) {
                    // Every mode creates the input screen the same way and differs only in the job
                    // key string.
                    case 0 :
                        // The input screen is kept in the inherited accountInput field and gets
                        // parentDisplayable, not this list, as its parent.
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "balance");
                        Navigator.show(display, accountInput);
                        break;
                    case 1 :
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "password");
                        Navigator.show(display, accountInput);
                        break;
                    case 2 :
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "fund");
                        Navigator.show(display, accountInput);
                        break;
                    case 3 :
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "bill");
                        Navigator.show(display, accountInput);
                        break;
                    case 4 :
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "installment");
                        Navigator.show(display, accountInput);
                        break;
                    case 5 :
                        accountInput =
                            new AccountInputScreen("enterNumber",
                                display,
                                parentDisplayable,
                                "cheque");
                        Navigator.show(display, accountInput);
                        break;
                };
            } else {
                // The selected index is used directly in accountList, so list positions before the
                // last must follow accountList's order.
                switch (mode) {
                    case 0 :
                        // Each PIN screen receives the account string itself, not its position in
                        // the list.
                        BalancePinForm balancePinForm =
                            new BalancePinForm("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, balancePinForm);
                        break;
                    case 1 :
                        CurrentPinForm pinChangePinForm =
                            new CurrentPinForm("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, pinChangePinForm);
                        break;
                    case 2 :
                        TransferPinForm transferPinForm =
                            new TransferPinForm("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, transferPinForm);
                        break;
                    case 3 :
                        BillPinScreen billPinForm =
                            new BillPinScreen("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, billPinForm);
                        break;
                    case 4 :
                        InstallmentPinForm installmentPinForm =
                            new InstallmentPinForm("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, installmentPinForm);
                        break;
                    case 5 :
                        ChequePinForm chequePinForm =
                            new ChequePinForm("enterpin",
                                display,
                                parentDisplayable,
                                (String) accountList.get(getSelectedIndex()));
                        Navigator.show(display, chequePinForm);
                        break;
                };
            }

        } else if (c == backCommand) {
            // Returns without creating anything, and the inherited accountInput field keeps
            // whatever it last held.
            Navigator.show(display, parentDisplayable);
        }

    }

}
