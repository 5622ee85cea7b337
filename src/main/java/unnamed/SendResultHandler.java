package unnamed;

/**
 * Callback for the end of a request's send. It records the outcome of the owner's pending item
 * and then moves the display on to the next screen.
 */
class SendResultHandler implements SendCallback {

    private final SmsManager owner;

    SendResultHandler(SmsManager owner) {
        this.owner = owner;
    }

    public void onSuccess(OutgoingSms sms) {

        // Only FundRecord, Installment and Bill items are updated. Any other item, null included,
        // goes straight to the success screen; a failed update shows the error screen instead.
        if(SmsManager.getItem(owner) instanceof FundRecord) {

            BillingFacade billingFacade = BillingFacade.getInstance();
            try {
                billingFacade.updateFund((FundRecord) SmsManager.getItem(owner));
            } catch (AppException e) {
                onError(sms, "update");
                return;
            }

        } else if (SmsManager.getItem(owner) instanceof Installment) {

            BillingFacade billingFacade = BillingFacade.getInstance();
            try {
                billingFacade.updateInstallmentStatus((Installment) SmsManager.getItem(owner));
            } catch (AppException e) {
                onError(sms, "update");
                return;
            }

        } else if (SmsManager.getItem(owner) instanceof Bill) {

            BillingFacade billingFacade = BillingFacade.getInstance();

            try {
                billingFacade.updateBillStatus((Bill) SmsManager.getItem(owner));
            } catch (AppException e) {
                onError(sms, "update");
                return;
            }
        }

        cancelPending();

        SuccessForm successForm = new SuccessForm("result", SmsManager.getDisplay(owner));
        Navigator.show(SmsManager.getDisplay(owner), successForm);

    }

    public void onFailure(OutgoingSms sms, String reason) {

        cancelPending();

        try {
            Thread.sleep(50);
        } catch (InterruptedException ie) {
        }

        // The main menu is built the first time it is needed and is then reused from the owner.
        if(SmsManager.getDisplayable(owner) == null) {
            SmsManager.setDisplayable(owner, new MainMenuForm("MainForm",AppContext.getMidlet(),SmsManager.getDisplay(owner)));
        }

        Navigator.show(SmsManager.getDisplay(owner),SmsManager.getDisplayable(owner));
    }

    public void onError(OutgoingSms sms, String reason) {
        cancelPending();
        // The error screen receives the owner's current displayable, which can still be null at
        // this point.
        ErrorScreen errorForm = new ErrorScreen("error", SmsManager.getDisplayable(owner), SmsManager.getDisplay(owner));
        Navigator.show(SmsManager.getDisplay(owner), errorForm);
    }

    private void cancelPending() {
        if(SmsManager.getCallback(owner) != null) {
            SmsManager.getCallback(owner).reset();
        }
    }
}
