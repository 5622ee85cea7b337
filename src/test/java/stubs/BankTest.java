package stubs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;

import stubs.bank.Bank;
import stubs.sms.SmsConnector;
import unnamed.BalanceInfo;
import unnamed.Base64;
import unnamed.BaseMessage;
import unnamed.EllipticCurveCrypto;
import unnamed.ResponseDispatcher;
import unnamed.ResponseParser;
import unnamed.SessionToken;

/** The bank stand-in answers a balance request encrypted by the app's own message path. */
public class BankTest {

    private static final String PHONE = "+989120000099";

    /** A balance request (T=1) through BaseMessage's encryption, with a given session key. */
    static class Request extends BaseMessage {
        private final byte[] key;

        Request(byte[] key) {
            this.key = key;
            refreshRandomId();
        }

        protected String getRawData() {
            return getRandomId() + "56" + toPaddedHex("0") + "en1#" + padNumber("0123456789") + "#" + padNumber("1234");
        }

        public byte[] getKey() {
            return key;
        }

        String token() {
            return buildToken();
        }
    }

    @Test
    public void balanceRequestIsAnsweredFromTheLedger() throws Exception {
        Bank bank = new Bank("+98100200", "stubs/bank-ledger.txt", "stubs/bank-key.hex");
        SessionToken session = new SessionToken(4711);
        bank.handle(PHONE, 16532, session.getToken());
        assertArrayEquals(session.getIv(), bank.getSessionKey(PHONE));

        MessageConnection phone = (MessageConnection) new SmsConnector().open("sms://:16532", Connector.READ_WRITE, false);
        try {
            bank.handle(PHONE, 16532, new Request(session.getIv()).token());
            TextMessage reply = (TextMessage) phone.receive();
            assertEquals("sms://+98100200:16532", reply.getAddress());

            // as ServerCallback: Base64, drop the 2-byte prefix, decrypt with the session key
            byte[] raw = Base64.decode(reply.getPayloadText());
            byte[] data = new byte[raw.length - 2];
            System.arraycopy(raw, 2, data, 0, data.length);
            byte[] payload = EllipticCurveCrypto.decryptData(data, session.getIv());

            assertEquals(ResponseDispatcher.BALANCE, ResponseParser.getInstance().parseServerResponse(payload).getIndex());
            BalanceInfo info = ResponseParser.getInstance().parseTransfer(payload);
            assertEquals("0123456789", info.getAccountNumber());
            assertEquals("2500000", info.getBalance());
            assertEquals("-35000", info.getBalanceOne());
        } finally {
            phone.close();
        }
    }
}
