package unnamed;

import java.lang.reflect.Field;

import org.junit.Assert;
import org.junit.Test;

/**
 * Balance for a new account (letters or nothing typed show the account help): the bank's
 * balance and last movements, Save into History; the same for a second account; a wrong PIN on its saved row.
 */
public class BalanceJobTest
{
    @Test
    public void balanceOfTwoAccountsSavedToHistory() throws Exception
    {
        Phone.startInEnglishWithKey();

        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(AccountInputScreen.class);
        accountHelp("01234abc");
        accountHelp("");
        Phone.type(1, "0123456789");
        Phone.press("next");
        send("1234");
        Phone.waitFor(AccountDetailsForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("0123456789") >= 0);
        Assert.assertEquals("2,500,000|05-09-26\n1|-35,000|05-09-24\n2|+400,000|05-09-22\n3|-150,000|05-09-20\n", tables());

        Phone.press("save");
        Phone.waitFor(SaveStatusForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Statement saved successfully.") >= 0);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
        Phone.select(8);
        Phone.waitFor(ServiceSelectForm.class);
        Phone.select(0);
        Phone.waitFor(ServiceMenu.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("050926 0123456789") >= 0);
        Phone.press("back");
        Phone.waitFor(ServiceSelectForm.class);
        Phone.press("back");
        Phone.waitFor(MainMenuForm.class);

        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(1);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0987654321");
        Phone.press("next");
        send("4321");
        Phone.waitFor(AccountDetailsForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("0987654321") >= 0);
        Assert.assertEquals("800,000|05-09-26\n1|+120,000|05-09-21\nnull|null|null\nnull|null|null\n", tables());
        Phone.press("save");
        Phone.waitFor(SaveStatusForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);

        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0); // saved rows come newest first: 0987654321
        send("9999");
        Phone.waitFor(MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("the given password is wrong!") >= 0);
    }

    /** On AccountInputScreen: types text, Next shows the account help; Back returns. */
    private static void accountHelp(String text) throws Exception
    {
        Phone.type(1, text);
        Phone.press("next");
        Phone.waitFor(MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("please enter your account number") >= 0);
        Phone.press("back");
        Phone.waitFor(AccountInputScreen.class);
    }

    /** On BalancePinForm: types the PIN, Next, then Send on the send screen. */
    private static void send(String pin) throws Exception
    {
        Phone.waitFor(BalancePinForm.class);
        Phone.type(1, pin);
        Phone.press("next");
        Phone.waitFor(BalanceRequestForm.class);
        Phone.press("send");
    }

    /** The cells of the current form's tables, a row a line, cells separated by '|'. */
    private static String tables() throws Exception
    {
        StringBuffer b = new StringBuffer();
        Field f = TableItem.class.getDeclaredField("model");
        f.setAccessible(true);
        for (int i = 0; i < ((FormScreen) Phone.current()).container.items.size(); i++)
        {
            Object item = ((FormScreen) Phone.current()).container.items.get(i);
            if (item instanceof TableItem)
            {
                DataTable t = (DataTable) f.get(item);
                for (int r = 0; r < t.getRowCount(); r++)
                {
                    for (int c = 0; c < t.getColumnCount(); c++)
                    {
                        b.append(String.valueOf(t.getCell(c, r)).trim()).append(c + 1 < t.getColumnCount() ? "|" : "\n");
                    }
                }
            }
        }
        return b.toString();
    }
}
