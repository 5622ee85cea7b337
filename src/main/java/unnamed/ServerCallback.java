package unnamed;

import javax.microedition.lcdui.Displayable;

class ServerCallback implements ReplyListener {
    private final SmsManager owner;

    ServerCallback(SmsManager owner) {
        this.owner = owner;
    }

    public void onTextReply(String number, String text, String port) {
        // A splash screen keeps the screen to return to in nextScreen, and it is cancelled before
        // the reply is shown.
        Displayable current = SmsManager.getDisplay(owner).getCurrent();
        Displayable previous;
        if (current instanceof SplashScreen) {
            //the splash screen saves the previous screen in its next screen
            previous = ((SplashScreen) current).nextScreen;
            ((SplashScreen) current).cancel();
        } else if (current instanceof ProgressAlert || current == SmsManager.getDisplayable(owner)) {
            // the send result screen (even the alert) is not shown yet (setCurrent may be deferred): back leads there
            previous = new SuccessForm("result", SmsManager.getDisplay(owner));
        } else {
            previous = SmsManager.getDisplay(owner).getCurrent();
        }
        ResponseDispatcher rd = ResponseDispatcher.getInstance();
        int status = 0;
        try {
            // The sender's port is used as a status code. A null, blank or non-numeric port
            // gives 0.
            status = (port == null || "".equals(port.trim())) ? 0 : Integer.parseInt(port.trim());
        } catch (NumberFormatException ignored) {
        }
        // Only 0 and 16532 take the payload path. Every other status goes to handleStatus with the
        // raw text.
        if ((status == 0) || (status == 16532)) {
            byte[] payload = null;
            KeyManager km = KeyManager.getInstance();
            try {
                byte[] messageKey = km.getKey();
                byte[] response = Base64.decode(text);
                // the first two bytes of the response are not part of the encrypted data
                if (response != null && response.length >= 2) {
                    byte[] data = new byte[response.length - 2];
                    System.arraycopy(response, 2, data, 0, data.length);
                    payload = EllipticCurveCrypto.decryptData(data, messageKey);
                }
            } catch (AppException ignored) {
            }
            new AlertSound().play();
            rd.dispatchResponse(payload, previous, SmsManager.getDisplay(owner));
        } else {
            new AlertSound().play();
            rd.handleStatus(status, text, previous, SmsManager.getDisplay(owner));
        }
    }

    public void onBinaryReply(String number, byte[] datagram, String port) {

    }

    public void logMessage(String message) {
        System.out.println("s = " + message);
    }

}
