package unnamed;

import javax.microedition.lcdui.Canvas;

import org.junit.Assert;
import org.junit.Test;

/**
 * Main menu, Help; each of the five entries opens its page with its own text, and Back
 * returns to the help menu. Each Down in the menu moves the highlight one row, and on a help page
 * Down scrolls the text.
 */
public class HelpJobTest
{
    @Test
    public void eachHelpEntryOpensItsPageAndBackReturns() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);
        ItemContainer menu = ((ListScreen) Phone.current()).container;
        for (int i = 1; i <= 10; i++)
        {
            Phone.key(Canvas.DOWN);
            Assert.assertEquals(i, menu.focusedIndex);
        }
        Phone.select(6);
        Phone.waitFor(HelpMenu.class);

        Class[] pages = {BalanceHelpForm.class, PinChangeHelpForm.class, TransferHelpForm.class, BillHelpForm.class,
                ChequeTrackHelpForm.class};
        String[] titles = {"to receive your statement", "to change your account PIN", "to transfer fund",
                "to pay a bill", "to track your cheque"};
        String[] lines = {"- enter account's PIN", "- enter your current PIN", "- enter destination account number",
                "- enter bill code", "- please enter your cheque number."};
        for (int i = 0; i < pages.length; i++)
        {
            Phone.select(i);
            Phone.waitFor(pages[i]);
            String text = Phone.text().replace('\n', ' ');
            Assert.assertTrue(text, text.indexOf(titles[i]) >= 0);
            Assert.assertTrue(text, text.indexOf(lines[i]) >= 0);
            Assert.assertTrue(text, text.indexOf("- please enter your account number.") >= 0);
            Phone.key(Canvas.DOWN);
            // the statement page fits the screen; the others scroll
            Assert.assertEquals(i > 0, ((ActiveScreen) Phone.current()).container.scrollY < 0);
            Phone.press("back");
            Phone.waitFor(HelpMenu.class);
        }
    }
}
