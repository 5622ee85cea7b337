package unnamed;

import java.io.IOException;

public class BillFilter extends ByteMatchFilter {

    private Bill bill;

    public BillFilter(Bill bill) {
        this.bill = bill;
    }

    /**
     * Accepts a record only when its first field (ID, a type 7 string) equals the bill's id. A
     * read error rejects the record.
     */
    protected boolean accept() {
        try {
            String id = (String)readValue(7);
            return bill.getId().equals(id);
        } catch (IOException e) {
            return false;
        }
    }
}
