package unnamed;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.Bank;

/**
 * Main menu entry 4, a new own account, PIN, a new loan account, amount, Send. The loan's
 * remaining amount and the account's balance drop at the bank and the result shows it; an unknown
 * loan account gets the bad-target message. The result shows its date as the other results do.
 */
public class InstallmentJobTest
{
    @Test
    public void payInstallment() throws Exception
    {
        Phone.startInEnglishWithKey();

        pay("0700000002", "100000");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("accomplished successfully.\n05-09-26\n") >= 0);
        Assert.assertEquals("800000", Bank.getInstance().getLedger().find("loan", "0700000002")[2]);
        Assert.assertEquals("2400000", Bank.getInstance().getLedger().find("account", "0123456789")[4]);
        Installment paid = (Installment) BillingFacade.getInstance().getInstallments().get(0);
        Assert.assertEquals("1", paid.getStatus());
        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);

        pay("0700000009", "100000");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("the given target account number is not valid!") >= 0);
    }

    /** Entry 4, "+" with 0123456789, its PIN, "+" with the loan account, the amount, Send: the result. */
    private static void pay(String loan, String amount) throws Exception
    {
        Phone.select(4);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0123456789");
        Phone.press("next");
        Phone.waitFor(InstallmentPinForm.class);
        Phone.type(1, "1234");
        Phone.press("next");
        Phone.waitFor(InstallmentAccountListForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(InstallmentAccountForm.class);
        Phone.type(1, loan);
        Phone.press("next");
        Phone.waitFor(AmountInputForm.class);
        Phone.type(1, "");
        // the first four digits, then the rest added to the shown "1,000" in the field's editor
        Phone.type(1, amount.substring(0, 4));
        Phone.type(1, amount.charAt(0) + "," + amount.substring(1));
        Phone.press("next");
        Phone.waitFor(PaymentConfirmScreen.class);
        Phone.press("send");
        Phone.waitFor(InstallmentStatusScreen.class);
    }
}
