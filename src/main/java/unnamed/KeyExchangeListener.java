package unnamed;

/**
 * Key exchange callback for one SecureChannel. Success resets its keyExchangeState and shows an
 * image screen. Failure and error both show the same ErrorForm.
 */
class KeyExchangeListener implements KeyExchangeCallback {

    private final SecureChannel owner;

    KeyExchangeListener(final SecureChannel det) {
        owner = det;
    }

    public void showResult(KeyExchangeResult result) {
        owner.storeKey();
        owner.keyExchangeState.reset();

        ImageView image = new ImageView("KeyExchamge", "");
        Navigator.show(SecureChannel.getDisplay(owner), image);

    }

    /**
     * Same as showError. The error text is not shown to the user.
     */
    public void showMainForm(KeyExchangeResult kResult, String error) {
        ErrorForm errorForm = new ErrorForm("keyExchangeFail", AppContext.getMidlet(), owner, 6, SecureChannel.getDisplay(owner));

        Navigator.show(SecureChannel.getDisplay(owner), errorForm);
    }

    public void showError(KeyExchangeResult kResult, String error) {
        ErrorForm errorForm = new ErrorForm("keyExchangeFail", AppContext.getMidlet(), owner, 6, SecureChannel.getDisplay(owner));

        Navigator.show(SecureChannel.getDisplay(owner), errorForm);
    }
}
