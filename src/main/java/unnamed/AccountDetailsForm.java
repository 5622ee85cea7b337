/*
 * Builds a screen for one account's balance record: the account number, a one-row table with
 * balance and date, and, when a first transaction amount is present, a three-row transactions
 * table. The constructor builds both tables from the same BalanceInfo and registers this form as
 * its own command listener. The save command hands the record to BillingFacade.addBalance and then
 * shows a SaveStatusForm carrying whether that call succeeded. The back command returns to the
 * screen passed in as returnForm.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

public class AccountDetailsForm extends LocalizedForm
    implements
        CommandListener {

    private Command saveCommand;

    private Command backCommand;

    /**
     * Screen shown again by the back command. This form keeps a reference to it and does not build
     * or change it.
     */
    private Displayable returnForm;

    private BalanceInfo accountInfo;

    private Display display;

    /**
     * Read from accountInfo once in the constructor and shown as raw text under the account-number
     * label.
     */
    private String accountNumber;

    public AccountDetailsForm(String title,
            Displayable returnForm,
            BalanceInfo accountInfo,
            Display display) {
        super(title);

        this.accountNumber = accountInfo.getAccountNumber();
        this.returnForm = returnForm;
        this.display = display;
        this.accountInfo = accountInfo;
        saveCommand = new MenuCommand("save", Command.ITEM, 1);
        backCommand = new MenuCommand("back", Command.BACK, 1);
        appendLabel("accountNumber");
        appendRaw(accountNumber);

        // The balance table is always added. When the balance is empty, its only row still exists
        // and holds two nulls, because new String[1][2] allocates that row before the check.
        TableItem balanceItem =
            new TableItem(display,
                "",
                buildBalanceTable(),
                createTableStyle());
        balanceItem.setLayoutFlags(Item.LAYOUT_CENTER);
        appendItemWide(balanceItem);

        // Uses the same test that fills row 0 of the transactions table. A record with only the
        // second or third amount set shows no transactions heading or table.
        if (accountInfo.getBalanceOne() != null
            && !accountInfo.getBalanceOne().equals("")) {
            appendLabel("transactions");

            TableItem transactionsItem =
                new TableItem(display,
                    "",
                    buildTransactionsTable(),
                    createTableStyle());
            transactionsItem.setLayoutFlags(Item.LAYOUT_CENTER);
            appendItemWide(transactionsItem);
        }
        addCommand(saveCommand);
        addCommand(backCommand);

        // This form handles its own save and back commands.
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // The flag starts true and only an AppException clears it. Any other exception from
            // addBalance leaves commandAction before a status form is shown.
            boolean isSaveSuccessful = true;
            BillingFacade billingFacade = BillingFacade.getInstance();
            try {
                billingFacade.addBalance(accountInfo);
            } catch (AppException e) {
                isSaveSuccessful = false;
            }
            // Built and shown after both success and failure. Only the boolean passed in differs.
            SaveStatusForm saveStatus =
                new SaveStatusForm("balanceResult",
                    display,
                    isSaveSuccessful);
            Navigator.show(display, saveStatus);
        } else if (c == backCommand) {
            Navigator.show(display, returnForm);
        }

    }

    /**
     * The values are always a 3x3 array. Row i gets its number, amount and date when amount i+1 is
     * non-null and non-empty; otherwise it stays the preallocated row of three nulls. For example,
     * with amounts one and three set and two empty, rows 0 and 2 are filled and row 1 holds nulls.
     */
    public TableModel buildTransactionsTable() {
        TableModel model;
        {
            model = new TableModel();

            String[][] balances = new String[3][3];

            if (accountInfo.getBalanceOne() != null
                && !accountInfo.getBalanceOne().equals("")) {
                // Each cell string gets a leading and a trailing space before it goes through
                // PersianText.toLocalText.
                balances[0] =
                    new String[] {
                    PersianText.toLocalText(" 1 "),
                    PersianText.toLocalText(" "
                        + formatAmount(accountInfo.getBalanceOne())
                        + " "),
                    PersianText.toLocalText(" "
                        + formatDate(accountInfo.getDateOne())
                        + " "),

                };
            }
            if (accountInfo.getBalanceTwo() != null
                && !accountInfo.getBalanceTwo().equals("")) {
                balances[1] =
                    new String[] {
                    PersianText.toLocalText(" 2 "),
                    PersianText.toLocalText(" "
                        + formatAmount(accountInfo.getBalanceTwo())
                        + " "),
                    PersianText.toLocalText(" "
                        + formatDate(accountInfo.getDateTwo())
                        + " "),

                };
            }
            if (accountInfo.getBalanceThree() != null
                && !accountInfo.getBalanceThree().equals("")) {
                balances[2] =
                    new String[] {
                    PersianText.toLocalText(" 3 "),
                    PersianText.toLocalText(" "
                        + formatAmount(accountInfo.getBalanceThree())
                        + " "),
                    PersianText.toLocalText(" "
                        + formatDate(accountInfo.getDateThree())
                        + " ")};
            }

            model.setValues(balances);

            // Three headers in cell order: row, gardesh, date. Each is looked up in the labels map
            // by key and cast to String.
            String[] columnLabels = {
                PersianText.shapeAndWrap((String) labels.get("row"), false),
                PersianText.shapeAndWrap((String) labels.get("gardesh"), false),
                PersianText.shapeAndWrap((String) labels.get("date"), false)};

            model.setLabels(columnLabels);

        }
        return model;
    }

    /**
     * Each call returns a new BlankColorSchema bound to this form, so the two tables get separate
     * instances.
     */
    public ColorSchema createTableStyle() {
        return new BlankColorSchema(this);
    }

    /**
     * One row with two columns, the formatted balance and the formatted date. The row is filled
     * only when the balance is non-null and non-empty.
     */
    public TableModel buildBalanceTable() {
        TableModel model;
        {
            model = new TableModel();

            String[][] balanceInfo = new String[1][2];

            if (accountInfo.getBalance() != null
                && !accountInfo.getBalance().equals("")) {
                balanceInfo[0] =
                    new String[] {
                    PersianText.toLocalText(" "
                        + formatAmount(accountInfo.getBalance()) + " "),
                    PersianText.toLocalText(" "
                        + formatDate(accountInfo.getDate()) + " ")};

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
