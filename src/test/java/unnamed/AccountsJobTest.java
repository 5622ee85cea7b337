package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * Three own accounts are saved on the way of the balance job (entry 0, "+", number, then Cancel
 * at the PIN) and three destinations on the way of the installment job (entry 4, an own account, PIN,
 * "+", loan account, then Cancel at the amount); nothing is sent. Settings, Account Mng lists them;
 * two deletes in one visit each remove the picked row from the list, the store and the
 * pickers; Delete All empties a list.
 * The key exchange comes first (Phone.exchangeKey), as the key gate asks.
 */
public class AccountsJobTest
{
    @Test
    public void saveListDeleteOneDeleteAll() throws Exception
    {
        Phone.startInEnglishWithKey();

        addOwn("1001");
        addOwn("1002");
        addOwn("1003");
        addDest("2001");
        addDest("2002");
        addDest("2003");

        String own = deleteTwice(0, OwnAccountsForm.class, OwnAccountDeleteConfirmForm.class);
        String dest = deleteTwice(1, DestAccountsForm.class, DestAccountDeleteConfirmForm.class);
        Assert.assertEquals(1, AccountFacade.getInstance().getAccounts().size());
        Assert.assertEquals(1, AccountFacade.getInstance().getDestAccounts().size());

        // the pickers of the banking jobs no longer offer the deleted ones
        Phone.select(4);
        Phone.waitFor(AccountSelectForm.class);
        Assert.assertEquals(own + "\nNew account ...\n", list());
        Phone.select(0);
        Phone.waitFor(InstallmentPinForm.class);
        Phone.type(1, "1234");
        Phone.press("next");
        Phone.waitFor(InstallmentAccountListForm.class);
        Assert.assertEquals(dest + "\nNew account...\n", list());
        Phone.press("cancel");
        Phone.waitFor(MainMenuForm.class);

        deleteAll(0, OwnAccountsForm.class, OwnAccountDeleteConfirmForm.class);
        deleteAll(1, DestAccountsForm.class, DestAccountDeleteConfirmForm.class);
        Assert.assertEquals(0, AccountFacade.getInstance().getAccounts().size());
        Assert.assertEquals(0, AccountFacade.getInstance().getDestAccounts().size());
    }

    /** Main menu entry 0 (balance), "+", the number, Next; Cancel at the PIN step. */
    private static void addOwn(String account) throws Exception
    {
        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, account);
        Phone.press("next");
        Phone.waitFor(BalancePinForm.class);
        Phone.press("cancel");
        Phone.waitFor(MainMenuForm.class);
    }

    /** Main menu entry 4 (installment), the first own account, a PIN, "+", the loan account; Cancel at the amount. */
    private static void addDest(String account) throws Exception
    {
        Phone.select(4);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(InstallmentPinForm.class);
        Phone.type(1, "1234");
        Phone.press("next");
        Phone.waitFor(InstallmentAccountListForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(InstallmentAccountForm.class);
        Phone.type(1, account);
        Phone.press("next");
        Phone.waitFor(AmountInputForm.class);
        Phone.press("cancel");
        Phone.waitFor(MainMenuForm.class);
    }

    /** Settings, Account Mng, row: the first row is deleted twice in one visit, each after Yes on its own
     *  name; back to the main menu. Returns the account kept. */
    private static String deleteTwice(int row, Class listClass, Class confirmClass) throws Exception
    {
        openList(row, listClass);
        for (int i = 0; i < 2; i++)
        {
            String rows = list();
            String gone = rows.substring(0, rows.indexOf('\n'));
            Phone.select(0);
            Phone.waitFor(confirmClass);
            Assert.assertTrue(Phone.text(), Phone.text().indexOf(gone) >= 0);
            Phone.press("yes");
            Phone.waitFor(listClass);
            Assert.assertEquals(rows.substring(gone.length() + 1), list());
        }
        String kept = list().trim();
        backToMain();
        return kept;
    }

    private static void deleteAll(int row, Class listClass, Class confirmClass) throws Exception
    {
        openList(row, listClass);
        Phone.press("cmddeleteAll");
        Phone.waitFor(confirmClass);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Delete All") >= 0);
        Phone.press("yes");
        Phone.waitFor(listClass);
        Assert.assertEquals("", list());
        backToMain();
    }

    private static void openList(int row, Class listClass) throws Exception
    {
        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(3);
        Phone.waitFor(AccountMenuScreen.class);
        Phone.select(row);
        Phone.waitFor(listClass);
    }

    private static void backToMain() throws Exception
    {
        Phone.press("back");
        Phone.waitFor(AccountMenuScreen.class);
        Phone.press("back");
        Phone.waitFor(SettingsMenu.class);
        Phone.press("back");
        Phone.waitFor(MainMenuForm.class);
    }

    /** The rows of the current list, without its title line. */
    private static String list()
    {
        String text = Phone.text();
        return text.substring(text.indexOf('\n') + 1);
    }
}
