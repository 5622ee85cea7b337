package unnamed;

/**
 * Result of one outgoing SMS: sent, failed for a security or interruption reason, or failed.
 */
interface KeyExchangeCallback {

    void showResult(KeyExchangeResult result);

    void showMainForm(KeyExchangeResult result, String reason);

    void showError(KeyExchangeResult result, String reason);
}
