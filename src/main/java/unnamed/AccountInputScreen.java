/*
 * Collects an account number and, on next, validates it, records it through AccountFacade and
 * opens the PIN form that matches the accountType given at construction. Typed text reaches
 * accountBuffer through itemChanged. nextCommand, cancelCommand and accountField are inherited
 * from AccountNumberForm. An invalid number clears the field and shows a help message that returns
 * to this form, while cancel goes back to parentScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class AccountInputScreen extends AccountNumberForm
        implements ItemChangeListener, CommandListener {

    /**
     * Chooses which PIN form opens after a valid number. It is compared with equals, so it must
     * not be null. A value that matches none of the six names leaves this screen showing after the
     * account has been added.
     */
    private String accountType;

    public AccountInputScreen(String title, Display display, Displayable parentScreen, String accountType) {
        super(title, display, parentScreen);
        this.accountType = accountType;
        // Validation and navigation use this buffer, not the field text. itemChanged calls
        // updateAccountInput whenever accountField reports.
        this.accountBuffer = new StringBuffer();
        setCommandListener(this);
        setItemChangeListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == this.nextCommand) {
            // Validation runs before addAccount, so a rejected number is never stored.
            if (!InputValidator.isValidAccountNumber(this.accountBuffer.toString())) {
                this.accountField.setValue("");
                MessageForm errorForm = new MessageForm("error", this, this.display, "accounthelp");

                Navigator.show(this.display, errorForm);
                return;
            }
            // A failure to store the account is swallowed, so the flow still moves on to the PIN
            // form.
            try {
                AccountFacade.getInstance().addAccount(this.accountBuffer.toString());
            } catch (AppException ignored) {
            }
            if (this.accountType.equals("balance")) {
                // Every PIN form below receives parentScreen rather than this as its return
                // screen, together with the buffered account number.
                BalancePinForm pinEntryForm = new BalancePinForm("enterpin", this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
            if (this.accountType.equals("cheque")) {
                ChequePinForm pinEntryForm = new ChequePinForm("enterpin", this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
            if (this.accountType.equals("installment")) {
                InstallmentPinForm pinEntryForm = new InstallmentPinForm("enterpin",
                        this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
            if (this.accountType.equals("password")) {
                CurrentPinForm pinEntryForm = new CurrentPinForm("enterpin", this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
            if (this.accountType.equals("bill")) {
                BillPinScreen pinEntryForm = new BillPinScreen("enterpin", this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
            if (this.accountType.equals("fund")) {
                TransferPinForm pinEntryForm = new TransferPinForm("enterpin", this.display, this.parentScreen, this.accountBuffer.toString());

                Navigator.show(this.display, pinEntryForm);
            }
        } else if (cmd == this.cancelCommand) {
            Navigator.show(this.display, this.parentScreen);
        }
    }

    public void itemChanged(ScreenItem source) {
        if (source == this.accountField) {
            updateAccountInput();
        }
    }
}
