package unnamed;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.Bank;

/**
 * Main menu entry 2, a new source account, PIN, a new destination, amount, Send. 1500 moves
 * between two ledger accounts and the result shows the track number; an empty amount shows "amountError";
 * more than the balance gets "Insufficient fund"; a large transfer asks for confirmation first.
 */
public class TransferJobTest
{
    @Test
    public void transfer() throws Exception
    {
        Phone.startInEnglishWithKey();

        open("0123456789", "1234", "0987654321");
        Phone.type(1, "");
        Phone.press("next");
        Phone.waitFor(MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Please enter amount.") >= 0);
        Phone.press("back");
        Phone.waitFor(AmountForm.class);
        send("1500");
        String text = Phone.text();
        Assert.assertTrue(text, text.indexOf("Tracking Number:") >= 0);
        Assert.assertEquals("2498500", balance("0123456789"));
        Assert.assertEquals("801500", balance("0987654321"));
        FundRecord fund = (FundRecord) BillingFacade.getInstance().getFunds().get(0);
        Assert.assertEquals("1", fund.getStatus());
        Assert.assertTrue(text, text.indexOf(fund.getTrackNumber()) >= 0);
        back();

        open("0987654321", "4321", "0123456789");
        send("900000");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Insufficient fund") >= 0);
        back();

        open("0123456789", "1234", "0987654321");
        // digits added to the shown "1,200" in the field's editor
        Phone.type(1, "1200");
        Phone.type(1, "1,200000");
        Phone.press("next");
        Phone.waitFor(TransferForm.class);
        Phone.press("send");
        Phone.waitFor(ConfirmTransferForm.class);
        Phone.press("confirm");
        Phone.waitFor(TransferStatusScreen.class);
        Assert.assertEquals("1298500", balance("0123456789"));
    }

    /** Entry 2, "+" with the source account, PIN, "+" with the destination: the amount form. */
    private static void open(String source, String pin, String dest) throws Exception
    {
        Phone.select(2);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, source);
        Phone.press("next");
        Phone.waitFor(TransferPinForm.class);
        Phone.type(1, pin);
        Phone.press("next");
        Phone.waitFor(DestinationAccountForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(DestAccountInputScreen.class);
        Phone.type(1, "");
        Phone.type(1, dest);
        Phone.press("next");
        Phone.waitFor(AmountForm.class);
    }

    private static void send(String amount) throws Exception
    {
        Phone.type(1, amount);
        Phone.press("next");
        Phone.waitFor(TransferForm.class);
        Phone.press("send");
        Phone.waitFor(TransferStatusScreen.class);
    }

    private static void back() throws Exception
    {
        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
    }

    private static String balance(String account)
    {
        return Bank.getInstance().getLedger().find("account", account)[4];
    }
}
