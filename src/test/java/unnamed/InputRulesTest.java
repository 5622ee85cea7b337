package unnamed;

import javax.microedition.lcdui.Font;

import org.junit.Assert;
import org.junit.Test;

/**
 * Typed input checks at their bounds, and the Farsi text rules: Persian digits and line breaks.
 */
public class InputRulesTest
{
    @Test
    public void validatorBounds()
    {
        Assert.assertTrue(InputValidator.isValidPin("1234"));
        Assert.assertTrue(InputValidator.isValidPin("12345678"));
        Assert.assertFalse(InputValidator.isValidPin("123"));
        Assert.assertFalse(InputValidator.isValidPin("123456789"));
        Assert.assertFalse(InputValidator.isValidPin("12a4"));
        Assert.assertTrue(InputValidator.isValidAccountNumber("0123456789"));
        Assert.assertFalse(InputValidator.isValidAccountNumber("01234567890"));
        Assert.assertFalse(InputValidator.isValidAccountNumber(""));
        Assert.assertTrue(InputValidator.isValidAmount("1"));
        Assert.assertFalse(InputValidator.isValidAmount("000"));
        Assert.assertFalse(InputValidator.isValidAmount("5e3"));
        Assert.assertTrue(InputValidator.isValidPassword("0000"));
        Assert.assertFalse(InputValidator.isValidPassword("12345"));
    }

    @Test(timeout = 30000)
    public void farsiDigitsAndWrap() throws Exception
    {
        Phone.start();
        LocaleSettings.setLocale("en_US");
        Assert.assertEquals("No. 1290", PersianText.toLocalText(" No. 1290 "));
        LocaleSettings.setLocale("fa_IR");
        Assert.assertEquals("\u0634 \u0661\u0662\u0669\u0660", PersianText.toLocalText("\u0634 1290"));

        // two words that each fit a line (146 px on the 176 px screen), not both: broken at the
        // space, the last (visually rightmost) part first
        String a = "\u0633\u0633\u0633\u0633\u0633\u0633";
        String b = "\u0645\u0645\u0645\u0645\u0645\u0645\u0645\u0645\u0645\u0645\u0645\u0645";
        String wrapped = PersianText.wrapText(a + " " + b, false);
        int nl = wrapped.indexOf('\n');
        Assert.assertTrue(wrapped, nl > 0 && wrapped.indexOf('\n', nl + 1) < 0);
        Assert.assertEquals(b, wrapped.substring(0, nl).trim());
        Assert.assertEquals(a, wrapped.substring(nl + 1).trim());
        // after that break a head wider than a line with no space of its own: left unwrapped
        String head = a + a + a + a + a + a + a;
        Assert.assertEquals(head + " " + "\u0645\u0645", PersianText.wrapText(head + " " + "\u0645\u0645", false));

        // a line that overflows on a space: every line fits, the next one measured from its start
        Font font = Font.getDefaultFont();
        int width = 3 * font.charWidth('m') + font.charWidth(' ') - 1;
        String[] lines = StringUtils.wrapText("mmm mmmm", font, width, width);
        Assert.assertEquals("mmm", lines[0]);
        for (int i = 0; i < lines.length; i++)
        {
            Assert.assertTrue(lines[i], font.stringWidth(lines[i]) <= width);
        }
    }
}
