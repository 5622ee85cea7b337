/*
 * Store contract for fund records; BillingFacade calls findFund to recover a stored status before
 * updateFund.
 */
package unnamed;

public interface FundHistory {

    public void deleteFund(final FundRecord fund);

    public void updateFund(final FundRecord fund);

    public ObjectList getFunds();

    public void clearFunds();

    public FundRecord findFund(final FundRecord fund);
}
