package unnamed;

/**
 * One outgoing SMS: destination address and text. A callback of its own, when set, gets the
 * send result instead of the handler's.
 */
public class OutgoingSms {

    private String address;
    private String text;
    SendCallback callback;

    public OutgoingSms(String address, String text) {
        this.address = address;
        this.text = text;
    }

    public String getAddress() {
        return address;
    }

    public String getText() {
        return text;
    }
}
