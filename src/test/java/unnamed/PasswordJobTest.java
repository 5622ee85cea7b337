package unnamed;

import org.junit.Assert;
import org.junit.Test;

/**
 * Settings sets the app password (a short or a mistyped one is refused); a restart asks for it
 * and refuses a wrong one; Settings changes it (the old one first) and clears it; then a restart
 * opens the main menu directly. Restart = Exit, Yes, and a new start of the MIDlet (Phone.restart).
 */
public class PasswordJobTest
{
    @Test
    public void setUnlockChangeClear() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);

        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(2);
        Phone.waitFor(ChangePasswordScreen.class);
        Assert.assertTrue(Phone.text(), Phone.text().startsWith("Set Password\n"));
        save("123", "123", null, false);
        save("1234", "1243", null, false);
        save("1234", "1234", null, true);
        Assert.assertEquals("1234", PasswordManager.getInstance().getPassword());

        restart();
        Phone.waitFor(PasswordEntryScreen.class);
        Phone.type(1, "9999");
        Phone.press("go");
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("the given password is wrong!") >= 0);
        Phone.type(1, "1234");
        Phone.press("go");
        Phone.waitFor(MainMenuForm.class);

        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(2);
        Phone.waitFor(ChangePasswordScreen.class);
        Assert.assertTrue(Phone.text(), Phone.text().startsWith("Change Password\n"));
        save("5678", "5678", "1111", false);
        save("5678", "5678", "1234", true);
        Assert.assertEquals("5678", PasswordManager.getInstance().getPassword());

        Phone.select(7);
        Phone.waitFor(SettingsMenu.class);
        Phone.select(3);
        Phone.waitFor(ConfirmScreen.class);
        Phone.press("yes");
        Phone.waitFor(SettingsMenu.class);
        Assert.assertFalse(PasswordManager.getInstance().hasPassword());
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Set Password") >= 0);
        Phone.press("back");
        Phone.waitFor(MainMenuForm.class);

        restart();
        Phone.waitFor(MainMenuForm.class);
    }

    /** On ChangePasswordScreen: types the fields (old first if given), Set; checks the result and leaves it. */
    private static void save(String pass, String again, String old, boolean ok) throws Exception
    {
        int i = 1;
        if (old != null)
        {
            Phone.type(i, old);
            i += 2;
        }
        Phone.type(i, pass);
        Phone.type(i + 2, again);
        Phone.press("set");
        Phone.waitFor(PasswordResultForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf(ok ? "Password was set." : "Password was Failed!") >= 0);
        Phone.press(ok ? "main" : "back");
        Phone.waitFor(ok ? MainMenuForm.class : ChangePasswordScreen.class);
    }

    private static void restart() throws Exception
    {
        Phone.select(10);
        Phone.waitFor(ExitConfirmForm.class);
        Phone.press("yes");
        Phone.restart();
    }
}
