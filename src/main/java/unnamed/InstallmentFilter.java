package unnamed;

import java.io.IOException;

public class InstallmentFilter extends ByteMatchFilter {

    private Installment installment;

    public InstallmentFilter(Installment installment) {
        this.installment = installment;
    }

    /**
     * Accepts only when the first field (ID, a type 7 string) equals the installment's id. A read
     * failure rejects.
     */
    protected boolean accept() {
        try {
            String id = (String) readValue(7);
            return this.installment.getId().equals(id);
        } catch (IOException e) {
        }
        return false;
    }
}
