package unnamed;

import org.junit.Assert;
import org.junit.Test;

import stubs.bank.BankCrypto;

/**
 * Wire rules: the error code groups of replies 99 and 90, a reply's line layout, and the request
 * header the bank parses.
 */
public class ProtocolRulesTest
{
    private static ReplyHeader reply(String text)
    {
        return ResponseParser.getInstance().parseServerResponse(text.getBytes());
    }

    @Test
    public void errorCodesNormalized()
    {
        // code sent -> code shown, marker 99 (line 3 code, line 4 name)
        int[][] err = {{22, 10}, {10, 10}, {16, 0}, {25, 9}, {4, 2}, {13, 13}, {28, 28}, {3, 0}, {-5, 0}};
        for (int i = 0; i < err.length; i++)
        {
            ReplyHeader f = reply("12345678\n99\n" + err[i][0] + "\nname\n");
            Assert.assertEquals("99: " + err[i][0], err[i][1], f.getCode());
            Assert.assertEquals("name", f.getName());
        }
        // marker 90 (line 3 name, line 7 flag "0", line 8 code): 22-24 to 0, 10 kept
        int[][] m90 = {{23, 0}, {10, 10}, {17, 9}, {2, 2}, {19, 19}, {30, 0}};
        for (int i = 0; i < m90.length; i++)
        {
            ReplyHeader f = reply("12345678\n90\nshop\na\nb\nc\n0\n" + m90[i][0] + "\nend\n");
            Assert.assertEquals(90, f.getMarker());
            Assert.assertEquals("90: " + m90[i][0], m90[i][1], f.getCode());
            Assert.assertEquals("shop", f.getName());
        }
        // a marker that is no number is an error with the unknown code
        ReplyHeader f = reply("12345678\nxx\n13\nname\n");
        Assert.assertEquals(99, f.getMarker());
        Assert.assertEquals(0, f.getCode());
        // so is a missing code line or a code that is no number, for 99 and 90 alike
        String[] bad = {"12345678\n99\n", "12345678\n99\nxx\nname\n", "12345678\n90\nshop\na\nb\nc\n0\n",
                "12345678\n90\nshop\na\nb\nc\n0\nxx\nend\n"};
        for (int i = 0; i < bad.length; i++)
        {
            Assert.assertEquals(bad[i], 0, reply(bad[i]).getCode());
        }
        // a tokenizer given new text starts at its beginning
        DelimitedTokens tokens = new DelimitedTokens("ab\ncd", "\n");
        tokens.nextToken();
        tokens.setSource("x\ny", "\n");
        Assert.assertEquals("x", tokens.nextToken());
    }

    @Test
    public void replyLineLayout()
    {
        ResponseParser p = ResponseParser.getInstance();
        String confirm = "12345678\n16\n2\n1403/01/02\n5000\n7777\nT55\n";
        Installment in = p.parseInstallmentWithExtra((confirm + " 0011 \n").getBytes());
        Assert.assertEquals("12345678", in.getId());
        Assert.assertEquals("2", in.getStatus());
        Assert.assertEquals("1403/01/02", in.getDate());
        Assert.assertEquals("5000", in.getAmount());
        Assert.assertEquals("7777", in.getDestAccount());
        Assert.assertEquals("T55", in.getTrackNumber());
        Assert.assertEquals("0011", in.getAccountNumber());
        // the source account line is optional
        in = p.parseInstallmentWithExtra(confirm.getBytes());
        Assert.assertEquals("T55", in.getTrackNumber());
        Assert.assertNull(in.getAccountNumber());

        BalanceInfo b = p.parseBalance("1001\n11\nIRR\nAli\n900\nx\nd1\n10\nd2\n20\nd3\n30\n".getBytes());
        Assert.assertEquals("1001|900|d1|10|d3|30", b.getAccountNumber() + "|" + b.getBalance() + "|" + b.getDateOne() + "|" + b.getBalanceOne() + "|" + b.getDateThree()
                + "|" + b.getBalanceThree());
    }

    @Test
    public void requestHeader() throws Exception
    {
        Phone.start();
        byte[] key = new byte[16];
        key[3] = 7;
        KeyManager.getInstance().setKey(key);
        LocaleSettings.setLocale("fa_IR");
        Tariff tariff = new Tariff();
        tariff.setId("26");
        tariff.setAmount("500");
        StoreRegistry.getInstance(1).getTariffStore().save(tariff, TariffSettings.BALANCE_STORE);

        BalanceInfo info = new BalanceInfo();
        info.setAccountNumber(" 0012345 ");
        info.setPin("12a4");
        BalanceRequest req = new BalanceRequest(info);
        String plain = new String(BankCrypto.decryptRequest(req.getMessage(), key));
        // ID8, Version 56, sub-code 26 as 3 hex digits, locale "fa", type 1, fields
        Assert.assertTrue(req.getRandomId(), req.getRandomId().length() == 8 && InputValidator.isDigitsOnly(req.getRandomId()));
        Assert.assertEquals(req.getRandomId() + "5601afa1#0012345#UN-NORMAL", plain);

        LocaleSettings.setLocale("en_US");
        PinChangeRequest pin = new PinChangeRequest("42", "1111", "2222");
        plain = new String(BankCrypto.decryptRequest(pin.getMessage(), key));
        Assert.assertEquals(pin.getRandomId() + "56000en3#42#1111#2222", plain);
    }
}
