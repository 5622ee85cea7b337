package unnamed;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Record store rules: the five-account cap, the transfer history with its status update, the
 * key flag and the tariff stores.
 */
public class StoreRulesTest
{
    @Before
    public void phone() throws Exception
    {
        Phone.start();
    }

    @Test
    public void accountsCapDuplicateRemove() throws Exception
    {
        AccountFacade accounts = AccountFacade.getInstance();
        accounts.deleteAllAccounts();
        for (int i = 1; i <= 5; i++)
        {
            accounts.addAccount("100" + i);
        }
        accounts.addAccount("1003");
        Assert.assertEquals(5, accounts.getAccounts().size());
        // the sixth drops the oldest
        accounts.addAccount("1006");
        ObjectList list = accounts.getAccounts();
        Assert.assertEquals(5, list.size());
        Assert.assertFalse(list.contains("1001"));
        Assert.assertTrue(list.contains("1006"));

        accounts.deleteAccount("1004");
        Assert.assertFalse(accounts.getAccounts().contains("1004"));
        // full again after a removal: the oldest still goes
        accounts.addAccount("1007");
        accounts.addAccount("1008");
        list = accounts.getAccounts();
        Assert.assertEquals(5, list.size());
        Assert.assertFalse(list.contains("1002"));
        Assert.assertTrue(list.contains("1008"));
        // removing an account that is not stored keeps a store's last one
        accounts.deleteAllDestAccounts();
        accounts.addDestAccount("2001");
        accounts.deleteDestAccount("2002");
        Assert.assertTrue(accounts.getDestAccounts().contains("2001"));
        accounts.deleteAllAccounts();
        accounts.addAccount("1001");
        accounts.deleteAccount("1002");
        Assert.assertTrue(accounts.getAccounts().contains("1001"));
    }

    @Test
    public void fundHistoryStatusAndCap() throws Exception
    {
        BillingFacade billing = BillingFacade.getInstance();
        billing.clearFunds();
        billing.updateFund(fund("11111111", "4", null));
        // the reply for the same id turns pending into done
        billing.updateFund(fund("11111111", "1", "T9"));
        ObjectList funds = billing.getFunds();
        Assert.assertEquals(1, funds.size());
        FundRecord f = (FundRecord) funds.get(0);
        Assert.assertEquals("11111111|1001|2002|1403/01/02|5000|1|T9", f.getId() + "|" + f.getAccountNumber() + "|"
                + f.getDestAccount() + "|" + f.getDate() + "|" + f.getAmount() + "|" + f.getStatus() + "|"
                + f.getTrackNumber());

        for (int i = 2; i <= 7; i++)
        {
            billing.updateFund(fund("1111111" + i, "4", null));
        }
        funds = billing.getFunds();
        Assert.assertEquals(5, funds.size());
        for (int i = 0; i < funds.size(); i++)
        {
            String id = ((FundRecord) funds.get(i)).getId();
            Assert.assertFalse(id, id.equals("11111111") || id.equals("11111112"));
        }
    }

    private static FundRecord fund(String id, String status, String track)
    {
        FundRecord f = new FundRecord();
        f.setId(id);
        f.setAccountNumber("1001");
        f.setDestAccount("2002");
        f.setDate("1403/01/02");
        f.setAmount("5000");
        f.setStatus(status);
        f.setTrackNumber(track);
        return f;
    }

    @Test
    public void keyFlag() throws Exception
    {
        KeyManager keys = KeyManager.getInstance();
        keys.deleteKey();
        Assert.assertFalse("no key: exchange needed", keys.hasKey());
        keys.setKey(new byte[] {1, 2});
        Assert.assertTrue(keys.hasKey());
        keys.setKey(new byte[] {3, 4});
        Assert.assertArrayEquals(new byte[] {3, 4}, keys.getKey());
        keys.deleteKey();
        Assert.assertFalse(keys.hasKey());
    }

    @Test
    public void tariffStores() throws Exception
    {
        String[] stores = {TariffSettings.BALANCE_STORE, TariffSettings.FUND_STORE, TariffSettings.CHEQUE_STORE};
        for (int i = 0; i < stores.length; i++)
        {
            Tariff t = new Tariff();
            t.setId(String.valueOf(i + 1));
            t.setAmount((i + 1) + "00");
            StoreRegistry.getInstance(1).getTariffStore().save(t, stores[i]);
        }
        TariffSettings q = TariffSettings.getInstance();
        Assert.assertEquals("1 100", q.getBalanceTariff().getId() + " " + q.getBalanceTariff().getAmount());
        Assert.assertEquals("2 200", q.getFundTariff().getId() + " " + q.getFundTariff().getAmount());
        Assert.assertEquals("3 300", q.getChequeTariff().getId() + " " + q.getChequeTariff().getAmount());
        // nothing stored: the NullPointerException the callers catch
        try
        {
            q.getInstallmentTariff();
            Assert.fail("an empty tariff store must throw");
        }
        catch (NullPointerException expected)
        {
        }
    }
}
