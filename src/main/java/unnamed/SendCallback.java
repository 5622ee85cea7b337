package unnamed;

/**
 * Result of one outgoing SMS: sent, failed for a security or interruption reason, or failed.
 */
interface SendCallback {

    void onSuccess(OutgoingSms sms);

    void onFailure(OutgoingSms sms, String reason);

    void onError(OutgoingSms sms, String reason);
}
