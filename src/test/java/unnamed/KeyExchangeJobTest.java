package unnamed;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.Bank;
import stubs.sms.SmsNetwork;

/**
 * On a fresh phone Balance asks for the key exchange; with the SMS connection failing the
 * error screen shows and Retry sends again; the bank keeps the phone's key; then Balance opens its own screen.
 */
public class KeyExchangeJobTest
{
    @Test
    public void failRetryThenGatedEntryOpens() throws Exception
    {
        Phone.start();
        Phone.waitFor(StartLanguageForm.class);
        Phone.select(1);
        Phone.waitFor(MainMenuForm.class);

        Phone.select(0);
        Phone.waitFor(KeyExchangeForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("you must exchange a key") >= 0);
        System.setProperty("stubs.sms.fail", "true");
        Phone.press("genKey");
        Phone.waitFor(ErrorForm.class);
        Assert.assertTrue(Phone.text(), Phone.text().indexOf("Error in sending message") >= 0);
        Assert.assertFalse(KeyManager.getInstance().hasKey());
        Assert.assertNull(Bank.getInstance().getSessionKey(SmsNetwork.phoneNumber()));

        System.setProperty("stubs.sms.fail", "false");
        Phone.press("retry");
        Phone.waitFor(ImageView.class);
        long end = System.currentTimeMillis() + 10000;
        while (Bank.getInstance().getSessionKey(SmsNetwork.phoneNumber()) == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
        }
        byte[] key = KeyManager.getInstance().getKey();
        Assert.assertEquals(16, key.length);
        Assert.assertTrue(Arrays.equals(key, Bank.getInstance().getSessionKey(SmsNetwork.phoneNumber())));

        Phone.press("main");
        Phone.waitFor(MainMenuForm.class);
        Phone.select(0);
        Phone.waitFor(AccountSelectForm.class);
    }
}
