package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * After a saved balance, a transfer (its confirmation cancelled, so the bank keeps it pending),
 * a bill and an installment, History lists each under its service with its status and opens its details;
 * Track Request on the pending transfer shows the bank's state; Delete removes it; Settings, Clear
 * History empties the installments.
 */
public class HistoryJobTest
{
    @Test
    public void listTrackDeleteClear() throws Exception
    {
        Phone.startInEnglishWithKey();

        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0123456789");
        Phone.press("next");
        pin(BalancePinForm.class);
        Phone.waitFor(BalanceRequestForm.class);
        Phone.press("send");
        Phone.waitFor(AccountDetailsForm.class);
        Phone.press("save");
        Phone.waitFor(SaveStatusForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);

        start(2, TransferPinForm.class);
        Phone.waitFor(DestinationAccountForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(DestAccountInputScreen.class);
        Phone.type(1, "0987654321");
        Phone.press("next");
        amount(AmountForm.class, "1200000", TransferForm.class);
        Phone.press("send");
        Phone.waitFor(ConfirmTransferForm.class);
        home();

        start(3, BillPinScreen.class);
        Phone.waitFor(BillTypeMenu.class);
        Phone.select(0);
        Phone.waitFor(BillCodeForm.class);
        Phone.type(1, "1234567012");
        Phone.type(3, "10000000");
        Phone.press("next");
        Phone.waitFor(BillPaymentForm.class);
        Phone.press("send");
        Phone.waitFor(BillStatusForm.class);
        home();

        start(4, InstallmentPinForm.class);
        Phone.waitFor(InstallmentAccountListForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(InstallmentAccountForm.class);
        Phone.type(1, "0700000002");
        Phone.press("next");
        amount(AmountInputForm.class, "100000", PaymentConfirmScreen.class);
        Phone.press("send");
        Phone.waitFor(InstallmentStatusScreen.class);
        home();

        Phone.select(8);
        Phone.waitFor(ServiceSelectForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().startsWith("History\n"));
        detail(0, BalanceHistoryForm.class, "Account Number:\n0123456789");
        detail(2, BillHistoryForm.class, "accomplished successfully.");
        detail(3, InstallmentHistoryForm.class, "accomplished successfully.");
        Assert.assertEquals("4", ((ServiceRecord) BillingFacade.getInstance().getFunds().get(0)).getIconName());
        open(1, "050926 0123456789", TransferHistoryForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("is being processed.\n05-09-26\nTracking Number:\n600001") >= 0);
        Phone.press("request");
        Phone.waitFor(TransferStatusScreen.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("is being processed.\n05-09-26\nTracking Number:\n600001") >= 0);
        Assert.assertEquals("800000", stubs.bank.Bank.getInstance().getLedger().find("account", "0987654321")[4]);
        home();

        Phone.select(8);
        Phone.waitFor(ServiceSelectForm.class);
        open(1, "050926 0123456789", TransferHistoryForm.class);
        Phone.press("cmddelete");
        Phone.waitFor(ServiceSelectForm.class);
        Assert.assertEquals(0, BillingFacade.getInstance().getFunds().size());
        Phone.press("back");
        Phone.waitFor(MainMenuForm.class);

        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(1);
        Phone.waitFor(ServiceSelectForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().startsWith("Clear History\n"));
        Phone.select(3);
        Phone.waitFor(DeleteConfirmScreen.class);
        Phone.press("yes");
        Phone.waitFor(SettingsMenu.class);
        Assert.assertEquals(0, BillingFacade.getInstance().getInstallments().size());
        Assert.assertEquals(1, BillingFacade.getInstance().getBills().size());
    }

    /** Main menu entry, the saved account, its PIN: the next screen follows. */
    private static void start(int entry, Class pinForm) throws Exception
    {
        Phone.select(entry);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(0);
        pin(pinForm);
    }

    private static void pin(Class pinForm) throws Exception
    {
        Phone.waitFor(pinForm);
        Phone.type(1, "1234");
        Phone.press("next");
    }

    private static void amount(Class form, String amount, Class next) throws Exception
    {
        Phone.waitFor(form);
        Phone.type(1, amount);
        Phone.press("next");
        Phone.waitFor(next);
    }

    /** Back (Cancel on a confirmation) from a reply screen leads to the sent note; Main. */
    private static void home() throws Exception
    {
        Phone.press(Phone.current() instanceof ConfirmTransferForm ? "cancel" : "back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
    }

    /** On the History list: service row lists one record; it opens the detail class. */
    private static void open(int service, String label, Class detail) throws Exception
    {
        Phone.select(service);
        Phone.waitFor(ServiceMenu.class);
        Assert.assertEquals(1, ((ListScreen) Phone.current()).size());
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(label) >= 0);
        Phone.select(0);
        Phone.waitFor(detail);
    }

    /** Opens the one record of a service, checks its detail shows text; back to the service list. */
    private static void detail(int service, Class detail, String text) throws Exception
    {
        open(service, "0123456789", detail);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(text) >= 0);
        Phone.press("back");
        Phone.waitFor(ServiceMenu.class);
        Phone.press("back");
        Phone.waitFor(ServiceSelectForm.class);
    }
}
