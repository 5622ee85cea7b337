package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * An empty serial shows the cheque help; two ledger cheques in different states each
 * show their own status, amount and account; an unknown serial gets the wrong-number answer.
 */
public class ChequeJobTest
{
    @Test
    public void trackCheques() throws Exception
    {
        Phone.startInEnglishWithKey();

        Phone.select(5);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0123456789");
        Phone.press("next");
        Phone.waitFor(ChequePinForm.class);
        Phone.type(3, "1234");
        Phone.press("next");
        Phone.waitFor(ChequeTrackForm.class);
        Phone.type(1, "");
        Phone.press("next");
        Phone.waitFor(MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("please enter your cheque number.") >= 0);
        Phone.press("back");
        Phone.waitFor(ChequeTrackForm.class);

        track("1001", "3,500,000\nForm account:\n0123456789\nStatus:\ncheck has been cashed");
        track("1003", "9,000,000\nForm account:\n0987654321\nStatus:\nNon sufficient fund\nAli Rezaei, Northwind, Vanak");
        track("9999", "Cheque with serial:\n9999\nForm account:\n0123456789\nStatus:\nWrong cheque number");
    }

    /** On ChequeTrackForm: the serial, Next, Send; checks the result; then back to the next ChequeTrackForm. */
    private static void track(String serial, String shown) throws Exception
    {
        Phone.type(1, serial);
        Phone.press("next");
        Phone.waitFor(AccountChequeForm.class);
        Phone.press("send");
        Phone.waitFor(ChequeForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(shown) >= 0);
        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
        Phone.select(5);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(ChequePinForm.class);
        Phone.type(3, "1234");
        Phone.press("next");
        Phone.waitFor(ChequeTrackForm.class);
    }
}
