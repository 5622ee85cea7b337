/*
 * Builds a screen showing a stored balance record: the account number, a one-row balance table
 * and, when a first transaction amount is present, a three-row transactions table. The delete
 * command removes the record through BillingFacade.deleteBalance. On success it moves to
 * returnForm; on an AppException it shows an error MessageForm that comes back to this form. The
 * back command goes to parentForm instead, so the two exits lead to different screens.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

public class BalanceHistoryForm extends LocalizedForm
    implements
        CommandListener {
    private Command backCommand;

    private Command deleteCommand;

    private Display display;

    /**
     * Target of the back command. It is a ListScreen, separate from returnForm, which is used only
     * after a successful delete.
     */
    private ListScreen parentForm;

    private BalanceInfo accountInfo;

    /**
     * Shown only once deleteBalance has returned without an exception.
     */
    private Displayable returnForm;

    public BalanceHistoryForm(String title, Display display,
            ListScreen parent, BalanceInfo accountInfo,
            Displayable returnForm) {
        super(title);
        this.accountInfo = accountInfo;
        this.returnForm = returnForm;
        // Local copy only; it is appended as raw text and not kept in a field.
        String accountNumber = accountInfo.getAccountNumber();
        this.display = display;
        parentForm = parent;
        backCommand = new MenuCommand("back", Command.BACK, 1);
        deleteCommand = new MenuCommand("cmddelete", Command.ITEM, 1);
        appendLabel("accountNumber");

        appendRaw(accountNumber);

        // Always added. With an empty balance, its single row holds two nulls left from new
        // String[1][2].
        TableItem balanceItem = new TableItem(display, "",
                buildBalanceTable(), createTableStyle());
        balanceItem.setLayoutFlags(Item.LAYOUT_CENTER);
        appendItemWide(balanceItem);
        // Same check as the one that fills row 0 of the transactions table. Second or third
        // amounts alone do not make this table appear.
        if (accountInfo.getBalanceOne() != null
                && !accountInfo.getBalanceOne().equals("")) {
            appendLabel("transactions");

            TableItem transactionsItem = new TableItem(display, "",
                    buildTransactionsTable(), createTableStyle());
            transactionsItem.setLayoutFlags(Item.LAYOUT_CENTER);
            appendItemWide(transactionsItem);
        }

        // Commands are added before the listener is set. The order of the addCommand calls does
        // not decide which command handles an event; the comparisons in commandAction do.
        addCommand(deleteCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == deleteCommand) {
            // Only AppException is caught here. Any other exception from deleteBalance leaves
            // commandAction with neither screen shown.
            BillingFacade billingFacade = BillingFacade.getInstance();
            // A failed delete shows the failure and stays on this form.
            try {
                billingFacade.deleteBalance(accountInfo);
            } catch (AppException e) {
                // The message form gets this form as its return screen, and the early return skips
                // navigation to returnForm.
                Navigator.show(display, new MessageForm("error", this, display, "fail"));
                return;
            }
            Navigator.show(display, returnForm);
        } else if (c == backCommand) {
            Navigator.show(display, parentForm);
        }

    }

    /**
     * The values array is always 3x3. Row i is replaced with its number, formatted amount and
     * formatted date only when amount i+1 is non-null and non-empty; otherwise it keeps three
     * nulls. For example, amount one set and amounts two and three empty gives one filled row
     * followed by two rows of nulls.
     */
    public TableModel buildTransactionsTable() {
        TableModel model;
        {
            model = new TableModel();

            String[][] balances = new String[3][3];

            if (accountInfo.getBalanceOne() != null
                    && !accountInfo.getBalanceOne().equals("")) {
                // Every cell is built as a space, the text and a space, and then passed through
                // PersianText.toLocalText.
                balances[0] = new String[]{
                        PersianText.toLocalText(" 1 "),
                        PersianText.toLocalText(" "
                                + formatAmount(accountInfo.getBalanceOne())
                                + " "),
                        PersianText.toLocalText(" "
                                + formatDate(accountInfo.getDateOne()) + " "),

                };
            }
            if (accountInfo.getBalanceTwo() != null
                    && !accountInfo.getBalanceTwo().equals("")) {
                balances[1] = new String[]{
                        PersianText.toLocalText(" 2 "),
                        PersianText.toLocalText(" "
                                + formatAmount(accountInfo.getBalanceTwo())
                                + " "),
                        PersianText.toLocalText(" "
                                + formatDate(accountInfo.getDateTwo()) + " "),

                };
            }
            if (accountInfo.getBalanceThree() != null
                    && !accountInfo.getBalanceThree().equals("")) {
                balances[2] = new String[]{
                        PersianText.toLocalText(" 3 "),
                        PersianText.toLocalText(" "
                                + formatAmount(accountInfo.getBalanceThree())
                                + " "),
                        PersianText.toLocalText(" "
                                + formatDate(accountInfo.getDateThree()) + " "),

                };
            }

            model.setValues(balances);

            // Header order matches the cell order: row, gardesh, date. Each label string comes
            // from the labels map by key.
            String[] columnLabels = {
                    PersianText.shapeAndWrap((String) labels.get("row"), false),
                    PersianText.shapeAndWrap((String) labels.get("gardesh"), false),
                    PersianText.shapeAndWrap((String) labels.get("date"), false)};

            model.setLabels(columnLabels);

        }
        return model;
    }

    /**
     * Builds a new schema for each call, so the balance and transactions tables each get their
     * own.
     */
    public ColorSchema createTableStyle() {
        return new BlankColorSchema(this);
    }

    /**
     * One row and two columns, balance then date. The row stays as two nulls when the balance is
     * null or empty.
     */
    public TableModel buildBalanceTable() {
        TableModel model;
        {
            model = new TableModel();

            String[][] balanceInfo = new String[1][2];

            if (accountInfo.getBalance() != null
                    && !accountInfo.getBalance().equals("")) {
                balanceInfo[0] = new String[]{

                PersianText.toLocalText(" "
                        + formatAmount(accountInfo.getBalance()) + " "),
                        PersianText.toLocalText(" "
                                + formatDate(accountInfo.getDate()) + " "),
                

                };

            }

            model.setValues(balanceInfo);

            String[] columnLabels = {
                    PersianText.shapeAndWrap((String) labels.get("balance"), false),
                    PersianText.shapeAndWrap((String) labels.get("date"), false)};

            model.setLabels(columnLabels);

        }
        return model;
    }

}
