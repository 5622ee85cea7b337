package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Confirmation screen for a fund transfer. Cancel stores result "0" and returns. Confirm sends an
 * SMS request while a progress alert shows.
 */
public class ConfirmTransferForm extends LocalizedForm implements CommandListener {

    private Display display;
    private Displayable previousScreen;
    private FundRecord transaction;
    private Command confirmCommand;
    private Command cancelCommand;

    public ConfirmTransferForm(final String title, final Display display, final Displayable previous, FundRecord fund) {
        super(title);

        this.display = display;
        previousScreen = previous;
        transaction = fund;
        confirmCommand = new MenuCommand("confirm", Command.OK, 1);
        cancelCommand = new MenuCommand("cancel", Command.BACK, 1);
        addCommand(confirmCommand);
        addCommand(cancelCommand);
        // Labels and values appear in the order added. The value shown after "fromaccount" is the
        // fund's source account.
        appendLabel("fromaccount");
        appendRaw(transaction.getAccountNumber());
        appendLabel("withamount");
        appendAmount(transaction.getAmount());
        appendLabel("toaccount");
        appendRaw(transaction.getDestAccount());
        appendIfPresent(transaction.getBankAccount());

        appendLabel("sure");
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == cancelCommand) {
            BillingFacade billingFacade = BillingFacade.getInstance();
            // A failed store update shows the failure, which leads back to the previous screen.
            transaction.setStatus(String.valueOf(0));
            try {

                billingFacade.updateFund(transaction);
            } catch (AppException ex) {
                Navigator.show(display, new MessageForm("error", previousScreen, display, "fail"));
                return;
            }
            Navigator.show(display, previousScreen);
        }
        if (cmd == confirmCommand) {
            // The request is built from track number, source account and date. getMessage's output
            // is what gets sent.
            TransferConfirmRequest request = new TransferConfirmRequest(transaction.getTrackNumber(), transaction.getAccountNumber(), transaction.getDate());
            ProgressAlert pAlert = new ProgressAlert("sendingMessage", this, display);
            // The alert is shown before sendMessage receives it along with this form.
            Navigator.show(display, pAlert);
            SmsManager.getInstance().sendMessage(request.getMessage(), pAlert, this, null);
        }
    }
}
