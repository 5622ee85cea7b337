package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * A fresh phone asks for the language after the splash; English opens the main menu;
 * Settings, Language, Pinglish opens it again in Pinglish.
 */
public class LanguageJobTest
{
    @Test
    public void chooseLanguageThenChangeItInSettings() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);
        Assert.assertEquals("en_US", LanguageSettings.getInstance().getLanguage());
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Settings") >= 0);

        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(0);
        Phone.waitFor(LanguageForm.class);
        Phone.select(2);
        Phone.waitFor(MainMenuForm.class);
        Assert.assertEquals("en_IR", LanguageSettings.getInstance().getLanguage());
        Assert.assertTrue(Phone.text(), Phone.text().startsWith("Hamrah Nemoone\n"));
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Tanzimaat") >= 0);
    }
}
