package unnamed;

/**
 * Key exchange callback for one SecureChannel. Success resets its waitScreen and shows an
 * image screen. Failure and error both show the same ErrorForm.
 */
class KeyExchangeListener implements SendCallback {

    private final SecureChannel owner;

    KeyExchangeListener(final SecureChannel channel) {
        owner = channel;
    }

    public void onSuccess(OutgoingSms sms) {
        owner.storeKey();
        owner.waitScreen.reset();

        ImageView image = new ImageView("KeyExchamge", "");
        Navigator.show(SecureChannel.getDisplay(owner), image);

    }

    /**
     * Same as onError. The error text is not shown to the user.
     */
    public void onFailure(OutgoingSms sms, String error) {
        ErrorForm errorForm = new ErrorForm("keyExchangeFail", AppContext.getMidlet(), owner, 6, SecureChannel.getDisplay(owner));

        Navigator.show(SecureChannel.getDisplay(owner), errorForm);
    }

    public void onError(OutgoingSms sms, String error) {
        ErrorForm errorForm = new ErrorForm("keyExchangeFail", AppContext.getMidlet(), owner, 6, SecureChannel.getDisplay(owner));

        Navigator.show(SecureChannel.getDisplay(owner), errorForm);
    }
}
