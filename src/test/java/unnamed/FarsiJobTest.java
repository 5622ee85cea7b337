package unnamed;

import java.text.Normalizer;

import org.junit.Assert;
import org.junit.Test;

/**
 * Choosing Farsi at first start goes through LanguageResultForm to the main menu, in Persian
 * letters (shaped presentation forms, right to left).
 */
public class FarsiJobTest
{
    @Test
    public void farsiAtFirstStart() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(0);
        Phone.waitFor(LanguageResultForm.class);
        Assert.assertEquals(LocaleSettings.getStrings().get("persian"), read(Phone.text().split("\n")[1]));
        Phone.press("next");
        Phone.waitFor(MainMenuForm.class);
        Assert.assertEquals("fa_IR", LanguageSettings.getInstance().getLanguage());

        String[] lines = Phone.text().split("\n");
        Assert.assertEquals(12, lines.length);
        Assert.assertEquals(LocaleSettings.getStrings().get("setting"), read(lines[1 + 7]));
        Assert.assertEquals(LocaleSettings.getStrings().get("exit"), read(lines[1 + 10]));

        // a digit added to the account number the field shows in Persian digits, in its editor
        Phone.exchangeKey();
        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
        Phone.select(((ListScreen) Phone.current()).size() - 1);
        Phone.waitFor(AccountInputScreen.class);
        Phone.type(1, "0123");
        Phone.type(1, "\u0660\u0661\u0662\u06634");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("\u0660\u0661\u0662\u0663\u0664") >= 0);
    }

    /** A shown line as the letters it stands for: back to logical order, presentation forms to letters. */
    private static String read(String shown)
    {
        return Normalizer.normalize(new StringBuffer(shown).reverse().toString(), Normalizer.Form.NFKC);
    }
}
