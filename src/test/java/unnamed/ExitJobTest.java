package unnamed;

import java.lang.reflect.Field;

import javax.microedition.midlet.MIDlet;

import org.junit.Assert;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import com.welnolor.TMBCMidlet;

/**
 * A pause and resume (as MicroEmulator's MIDletAccess does it) shows the same screen again, and
 * one over the end of the start splash leads on to the splash's next screen;
 * Exit asks, No returns to the menu, Yes closes the SMS connection and ends the MIDlet.
 */
public class ExitJobTest
{
    @Test
    public void pauseResumeThenExitNoThenYes() throws Exception
    {
        Phone.start();
        TMBCMidlet midlet = AppContext.getMidlet();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        Phone.waitFor(SplashScreen.class);
        access.pauseApp();
        Thread.sleep(2500);
        access.startApp();
        Thread.sleep(500); // the resume's setCurrent is deferred
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);

        Phone.select(6);
        Object help = Phone.waitFor(HelpMenu.class);
        access.pauseApp();
        access.startApp();
        Assert.assertSame(help, Phone.waitFor(HelpMenu.class));
        Phone.press("back");
        Phone.waitFor(MainMenuForm.class);

        Phone.press("cmdexit");
        Phone.waitFor(ExitConfirmForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Are you sure?") >= 0);
        Phone.press("cmdno");
        Phone.waitFor(MainMenuForm.class);

        Phone.select(10);
        Phone.waitFor(ExitConfirmForm.class);
        SmsHandler sms = SmsManager.getInstance().getSms();
        Assert.assertFalse(sms.stopped);
        Phone.press("yes");
        Assert.assertTrue(sms.stopped);
        Field destroyed = MIDlet.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        Assert.assertTrue(destroyed.getBoolean(midlet));
        Assert.assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
