package unnamed;

import java.text.Normalizer;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.Bank;

/**
 * In Farsi: About shows the app's version 5.60; Check Version with the ledger's latest version
 * equal shows it alone; with a newer one in the ledger (570) the new version 5.70 shows too; below the
 * bank's lowest version the out-of-date page shows, titled version info. The numbers keep their order
 * in Persian digits.
 */
public class VersionJobTest
{
    private static final String V560 = "\u0665.\u0666\u0660";

    private static final String V570 = "\u0665.\u0667\u0660";

    @Test
    public void aboutAndVersionCheck() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(0);
        Phone.waitFor(LanguageResultForm.class);
        Phone.press("next");
        Phone.waitFor(MainMenuForm.class);
        Phone.exchangeKey();

        check(VersionForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(V560) >= 0 && Phone.text().indexOf(V570) < 0);

        Bank.getInstance().getLedger().setValue("version", "570");
        check(VersionForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(V560) >= 0 && Phone.text().indexOf(V570) >= 0);

        Bank.getInstance().getLedger().setValue("minversion", "57");
        check(OutdatedVersionForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(V560) >= 0);
        String title = Phone.text().split("\n")[0];
        Assert.assertEquals(LocaleSettings.getStrings().get("versionInfo"),
                Normalizer.normalize(new StringBuffer(title).reverse().toString(), Normalizer.Form.NFKC));
    }

    /** From the main menu: About (showing 5.60), Check Version; waits for the answer's page. */
    private static void check(Class answer) throws Exception
    {
        if (Phone.current() instanceof VersionForm)
        {
            Phone.press("back");
            Phone.waitFor(SuccessForm.class);
            Phone.press("main");
            Phone.waitFor(MainMenuForm.class);
        }
        Phone.select(9);
        Phone.waitFor(AboutForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(V560) >= 0);
        Phone.press("cmdVersion");
        Phone.waitFor(answer);
    }
}
