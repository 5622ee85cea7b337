/*
 * Groups four record stores, for bills, funds, balances and installments, behind one shared
 * instance. Every method fetches its store from StoreRegistry.getInstance(1) on each call and
 * makes a single store call. The three update methods share one rule: an incoming status of "0" is
 * replaced by the stored record's status before the write, and the write is skipped when no stored
 * record matches. Balances are added and removed as plain items instead.
 */
package unnamed;

/**
 * Singleton facade over the bill, fund, balance and installment stores of backend 1. Each
 * StoreException is rethrown as AppException code 2 with a short context string, except in the
 * clear methods.
 */
public  class BillingFacade {

    /**
     * Built when the class initialises; getInstance just returns this field.
     */
    private static BillingFacade instance = new BillingFacade();

    public static BillingFacade getInstance() {
        return instance;
    }

    /**
     * Public and final; set to 5 in the private constructor.
     */
    public final int retryLimit;

    private BillingFacade() {
        retryLimit = 5;
    }

    public void deleteBill(final Bill myBill) throws AppException {
        BillHistory billStore = StoreRegistry.getInstance(1).getBillHistory();
        try {
            billStore.deleteBill(myBill);
        } catch (StoreException e) {
            // The context strings only label where the failure happened; the StoreException is not
            // passed on.
            throw new AppException(2, "deletebill : gethistory");
        }
    }

    public ObjectList getBills() throws AppException {
        BillHistory billStore = StoreRegistry.getInstance(1).getBillHistory();
        try {
            // The list comes straight from the store; this facade neither copies nor filters it.
            return billStore.getBills();
        } catch (StoreException e) {
            throw new AppException(2, "getbill");
        }
    }

    public void updateBillStatus(final Bill bill) throws AppException {
        BillHistory billStore = StoreRegistry.getInstance(1).getBillHistory();

        try {
            // a status of "0" takes over the stored bill's status, if there is one
            if ("0".equals(bill.getStatus())) {
                // Example: an incoming bill with status "0" whose stored match has status "1" is
                // written with "1".
                Bill ownBill = billStore.findBill(bill);
                if (ownBill == null) {
                    // No stored match: return without calling updateBill, so nothing is written
                    // and no error is raised.
                    return;
                }
                // The caller's bill object is changed in place, so the caller sees the stored
                // status after the call.
                bill.setStatus(ownBill.getStatus());
            }
            // Any status other than "0" is written as given.
            billStore.updateBill(bill);
        } catch (StoreException e) {
            // Failures in findBill and updateBill both end here under the same context string.
            throw new AppException(2, "updateBillStatus : gethistory");
        }
    }

    public void clearBills() {
        BillHistory billStore = StoreRegistry.getInstance(1).getBillHistory();
        try {
            // A StoreException is caught and dropped, which is why the clear methods declare no
            // AppException.
            billStore.clear();
        } catch (StoreException e) {
        }
    }

    public void deleteFund(final FundRecord fund) throws AppException {
        FundHistory fundHistory = StoreRegistry.getInstance(1).getFundHistory();
        try {
            fundHistory.deleteFund(fund);
        } catch (StoreException e) {
            throw new AppException(2, "deletefund");
        }
    }

    public ObjectList getFunds() throws AppException {
        FundHistory fundHistory = StoreRegistry.getInstance(1).getFundHistory();
        try {
            return fundHistory.getFunds();
        } catch (StoreException e) {
            throw new AppException(2, "getfund");
        }
    }

    public void updateFund(final FundRecord fund) throws AppException {
        FundHistory fundHistory = StoreRegistry.getInstance(1).getFundHistory();

        try {
            // Same rule as updateBillStatus: status "0" with no stored fund skips updateFund;
            // otherwise the stored status replaces "0".
            if ("0".equals(fund.getStatus())) {
                FundRecord ownFund = fundHistory.findFund(fund);
                if (ownFund == null) {
                    return;
                }
                fund.setStatus(ownFund.getStatus());
            }
            fundHistory.updateFund(fund);
        } catch (StoreException e) {
            throw new AppException(2, "updateFund");
        }
    }

    public void clearFunds() {
        FundHistory fundHistory = StoreRegistry.getInstance(1).getFundHistory();
        try {
            fundHistory.clearFunds();
        } catch (StoreException e) {
        }
    }

    public void addBalance(final BalanceInfo info) throws AppException {
        BalanceHistory balanceHistory = StoreRegistry.getInstance(1).getBalanceHistory();

        try {
            // Balances have no find-and-update step, unlike the other three record types.
            balanceHistory.addItem(info);
        } catch (StoreException e) {
            throw new AppException(2, "addBalance");
        }
    }

    public ObjectList getBalances() throws AppException {
        BalanceHistory balanceHistory = StoreRegistry.getInstance(1).getBalanceHistory();
        try {
            return balanceHistory.getList();
        } catch (StoreException e) {
            throw new AppException(2, "getBalance : gethistory");
        }
    }

    public void deleteBalance(final BalanceInfo info) throws AppException {
        BalanceHistory balanceHistory = StoreRegistry.getInstance(1).getBalanceHistory();

        try {
            // removeItem gets the caller's object; how it is matched is up to BalanceHistory.
            balanceHistory.removeItem(info);
        } catch (StoreException e) {
            throw new AppException(2, "deleteBalance");
        }
    }

    public void clearBalances() {
        BalanceHistory balanceHistory = StoreRegistry.getInstance(1).getBalanceHistory();
        try {
            balanceHistory.clear();
        } catch (StoreException e) {
        }
    }

    public void deleteInstallment(final Installment installment) throws AppException {
        InstallmentHistory installmentHistory = StoreRegistry.getInstance(1).getInstallmentHistory();
        try {
            installmentHistory.deleteInstallment(installment);
        } catch (StoreException e) {
            throw new AppException(2, "deleteInstallment");
        }
    }

    public ObjectList getInstallments() throws AppException {
        InstallmentHistory installmentHistory = StoreRegistry.getInstance(1).getInstallmentHistory();
        try {
            return installmentHistory.getInstallments();
        } catch (StoreException e) {
            throw new AppException(2, "getInstallment");
        }
    }

    /**
     * Same "0" rule as updateBillStatus. findInstallment does the lookup, and a null result skips
     * the updateInstallment call.
     */
    public void updateInstallmentStatus(final Installment installment) throws AppException {
        InstallmentHistory installmentHistory = StoreRegistry.getInstance(1).getInstallmentHistory();

        try {
            if ("0".equals(installment.getStatus())) {
                Installment ownInstallment = installmentHistory.findInstallment(installment);
                if (ownInstallment == null) {
                    return;
                }
                // As with bills, the passed object is changed before the write.
                installment.setStatus(ownInstallment.getStatus());
            }
            installmentHistory.updateInstallment(installment);
        } catch (StoreException e) {
            throw new AppException(2, "updateInstallmentStatus");
        }
    }

    public void clearInstallments() {
        InstallmentHistory installmentHistory = StoreRegistry.getInstance(1).getInstallmentHistory();
        try {
            installmentHistory.clearInstallments();
        } catch (StoreException e) {
        }
    }
}
