package unnamed;

/**
 * Receives what SmsHandler reads from its connection: the sender's number, the text and the
 * sender's port.
 */
interface ReplyListener {

    void onTextReply(String number, String text, String port);

    void onBinaryReply(String number, byte[] data, String port);

    void logMessage(String message);
}
