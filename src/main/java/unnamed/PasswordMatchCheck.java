package unnamed;

import java.io.IOException;

public class PasswordMatchCheck extends ByteMatchFilter {

    private Installment session;

    public PasswordMatchCheck(Installment session) {
        this.session = session;
    }

    /**
     * Accepts only when field 7 equals the session's source account. A read failure rejects.
     */
    protected boolean accept() {
        try {
            String password = (String) readValue(7);
            return this.session.getId().equals(password);
        } catch (IOException e) {
        }
        return false;
    }
}
