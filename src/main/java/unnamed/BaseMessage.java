/*
 * Builds message tokens and supplies helper values for subclasses. buildToken takes the subclass's
 * getRawData text, encrypts its bytes with the KeyManager key through EllipticCurveCrypto,
 * prefixes the result and returns it Base64-encoded as a String. The other methods supply an
 * eight-digit random id kept until refreshRandomId replaces it, the Version property, a two-letter
 * locale prefix and padded number strings.
 */
package unnamed;

import java.util.Random;

public abstract class BaseMessage {

    protected StringBuffer buffer;
    protected String randomId;

    protected String buildToken() {
        String data = getRawData();
        byte[] dataBytes = encrypt(data);
        // the encrypted payload is prefixed with the two bytes "12" before encoding
        byte[] dataToSend = new byte[dataBytes.length + 2];
        System.arraycopy("12".getBytes(), 0, dataToSend, 0, 2);
        System.arraycopy(dataBytes, 0, dataToSend, 2, dataBytes.length);
        byte[] tokenizeByte = transform(dataToSend);
        return new String(tokenizeByte);
    }

    protected abstract String getRawData();

    protected byte[] encrypt(String data) {
        byte[] bytes = data.getBytes();
        byte[] key = getKey();
        return EllipticCurveCrypto.encryptData(bytes, key);
    }

    public byte[] getKey() {
        KeyManager keyBox = KeyManager.getInstance();
        // If KeyManager throws AppException, null is returned as when no key is stored, so no
        // message is encrypted with an empty key.
        byte[] key = null;
        try {
            key = keyBox.getKey();
        } catch (AppException ignored) {
        }
        return key;
    }

    public String getVersion() {
        return AppContext.getMidlet().getAppProperty("Version");
    }

    /**
     * Builds eight decimal digits. nextInt() % 10 lies in -9..9, so Math.abs keeps each digit in
     * 0..9, and leading zeros are possible.
     */
    private String generateRandomId() {
        StringBuffer digits = new StringBuffer();
        Random r = new Random();
        for (int i = 0; i < 8; i++) {
            digits.append(Math.abs(r.nextInt() % 10));
        }
        return digits.toString();
    }

    /**
     * Null until refreshRandomId is first called; the id changes only on refresh.
     */
    public String getRandomId() {
        return this.randomId;
    }

    public void refreshRandomId() {
        this.randomId = generateRandomId();
    }

    public String getPrefix() {
        // Takes the first two characters of the locale, so a locale shorter than two characters
        // makes substring throw.
        return LocaleSettings.getLocale().substring(0, 2);
    }

    /**
     * Formats a decimal string as lowercase hex, left-padded to three digits: "255" gives "ff",
     * then "0ff". Longer values are not cut, so "4096" gives "1000". Non-numeric input throws
     * NumberFormatException from parseInt.
     */
    public String toPaddedHex(String str) {
        int number = Integer.parseInt(str);
        String tmp = Integer.toHexString(number);

        StringBuffer strBuffer = new StringBuffer();
        int zeroReq = 3 - tmp.length();
        while (zeroReq > 0) {
            strBuffer.append("0");
            --zeroReq;
        }
        strBuffer.append(tmp);
        return strBuffer.toString();
    }

    protected byte[] transform(byte[] data) {
        return Base64.encode(data);
    }

    /**
     * Normalises a trimmed number string while keeping its leading zeros: " 007 " parses to 7 and
     * is padded back to "007". Text that does not parse as a long yields the marker "UN-NORMAL".
     */
    protected String padNumber(String str) {
        String number = str.trim();
        String temp;
        try {
            long numberLong = Long.parseLong(number);
            temp = String.valueOf(numberLong);
            while (number.length() > temp.length()) {
                temp = "0" + temp;
            }
        } catch (NumberFormatException e) {
            temp = "UN-NORMAL";
        }
        return temp;
    }
}
