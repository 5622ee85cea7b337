package unnamed;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.Bank;

/**
 * Issue 20: About shows the app's version 5.60; Check Version with the ledger's latest version equal
 * says "latest version"; with a newer one in the ledger (570) the new version 5.70 shows.
 */
public class VersionJobTest
{
    @Test
    public void aboutAndVersionCheck() throws Exception
    {
        Phone.start();
        Phone.waitFor(LanguageForm2.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);
        Phone.exchangeKey();

        Phone.select(9);
        Phone.waitFor(AboutForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Version 5.60") >= 0);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Northwind Mobile Banking©") >= 0);
        Phone.press("cmdVersion");
        Phone.waitFor(VersionForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("you are using the latest version") >= 0);
        Phone.press("back");
        Phone.waitFor(SuccessForm.class);
        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);

        Bank.getInstance().getLedger().setValue("version", "570");
        Phone.select(9);
        Phone.waitFor(AboutForm.class);
        Phone.press("cmdVersion");
        Phone.waitFor(VersionForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("A new version of Northwind MBC is available") >= 0);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Latest Version : 5.70") >= 0);
    }
}
