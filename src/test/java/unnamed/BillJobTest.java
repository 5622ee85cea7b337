package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * A water bill's code under Gas shows the type-mismatch message; paying the ledger's electricity
 * bill (a ten-digit code above the int range) takes its amount from the account, marks it paid at
 * the bank and shows the track number; paying it again gets code 13.
 */
public class BillJobTest
{
    @Test
    public void payBill() throws Exception
    {
        Phone.startInEnglishWithKey();

        Phone.select(3);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0123456789");
        Phone.press("next");
        codes(2, "1234567012", "10000000", MessageForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Your selected bill:\nGas Bill\nEntered bill:\nWater Bill") >= 0);
        Phone.press("back");
        Phone.waitFor(BillCodeForm.class);
        Phone.press("cancel");
        Phone.waitFor(MainMenuForm.class);

        pay("accomplished successfully.");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Tracking Number:\n600001") >= 0);
        Assert.assertEquals("2250000", stubs.bank.Bank.getInstance().getLedger().find("account", "0123456789")[4]);
        Assert.assertEquals("1", stubs.bank.Bank.getInstance().getLedger().find("bill", "2345678123")[5]);
        Assert.assertEquals("1", ((Bill) BillingFacade.getInstance().getBills().get(0)).getStatus());
        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);

        pay("The specified Utility Payment is already  in progress!");
        Assert.assertEquals("2250000", stubs.bank.Bank.getInstance().getLedger().find("account", "0123456789")[4]);
    }

    /** From the main menu with the account saved: Pay Bill, Electricity, the electricity bill's codes, Send. */
    private static void pay(String shown) throws Exception
    {
        Phone.select(3);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        codes(1, "2345678123", "25000000", BillPaymentForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("250,000\nservice type:\nElectricity Bill") >= 0);
        Phone.press("send");
        Phone.waitFor(BillStatusForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(shown) >= 0);
    }

    /** On BillPinScreen: the PIN, bill type, the bill's codes, Next; waits for next. */
    private static void codes(int type, String billCode, String paymentCode, Class next) throws Exception
    {
        Phone.waitFor(BillPinScreen.class);
        Phone.type(1, "1234");
        Phone.press("next");
        Phone.waitFor(BillTypeMenu.class);
        Phone.select(type);
        Phone.waitFor(BillCodeForm.class);
        Phone.type(1, billCode);
        Phone.type(3, paymentCode);
        Phone.press("next");
        Phone.waitFor(next);
    }
}
