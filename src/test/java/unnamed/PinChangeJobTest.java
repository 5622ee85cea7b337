package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * Change PIN of a ledger account (current PIN, new PIN twice): differing new PINs show
 * pinMatchError; matching ones change the PIN at the bank ("pinsuccess"); then the old PIN is
 * refused with the wrong-PIN message.
 */
public class PinChangeJobTest
{
    private static final String ACCOUNT = "0123456789";

    @Test
    public void changePin() throws Exception
    {
        Phone.startInEnglishWithKey();

        Phone.select(1);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, ACCOUNT);
        Phone.press("next");
        newPin("1234", "5678", "5687", "Your new password entries did not match.");
        Phone.press("back");
        Phone.waitFor(PinChangeForm.class);
        send("5678", "5678", "Your password has been successfully changed.");
        Assert.assertEquals("5678", pin());

        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
        Phone.select(1);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        newPin("1234", "4321", "4321", "the given password is wrong!");
        Assert.assertEquals("5678", pin());
    }

    /** On CurrentPinForm: the current PIN, Next, then the new PIN twice and Send. */
    private static void newPin(String current, String pin, String again, String shown) throws Exception
    {
        Phone.waitFor(CurrentPinForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(ACCOUNT) >= 0);
        Phone.type(3, current);
        Phone.press("next");
        Phone.waitFor(PinChangeForm.class);
        send(pin, again, shown);
    }

    private static void send(String pin, String again, String shown) throws Exception
    {
        Phone.type(1, pin);
        Phone.type(3, again);
        Phone.press("send");
        Phone.waitFor(MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(shown) >= 0);
    }

    private static String pin()
    {
        return stubs.bank.Bank.getInstance().getLedger().find("account", ACCOUNT)[2];
    }
}
