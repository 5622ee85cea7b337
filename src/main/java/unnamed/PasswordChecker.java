package unnamed;

import java.io.IOException;

public class PasswordChecker extends ByteMatchFilter {

    private Bill bill;

    public PasswordChecker(Bill bill) {
        this.bill = bill;
    }

    /**
     * Accepts a record only when field 7 equals the bill reference. A read error rejects the
     * record.
     */
    protected boolean accept() {
        try {
            String password = (String)readValue(7);
            return bill.getId().equals(password);
        } catch (IOException e) {
            return false;
        }
    }
}
