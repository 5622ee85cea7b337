package unnamed;

/**
 * The installment history: delete, update (or add), list, clear and find Installments.
 */
public interface InstallmentHistory {

    public void deleteInstallment(Installment item);

    public void updateInstallment(Installment item);

    public ObjectList getInstallments();

    public void clearInstallments();

    public Installment findInstallment(Installment item);

}
