package unnamed;

/**
 * Paid bills. Failures surface as StoreException.
 */
public interface BillHistory {

    public void deleteBill(Bill bill);

    public Bill findBill(Bill bill);

    public ObjectList getBills();

    public void updateBill(Bill bill);

    public void clear();
}
