/*
 * Gives the record-store backend for the application's stores: the static helpers open a named
 * RecordStore, creating it if absent, and close one, while each getter builds a fresh store
 * object.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The record-store backend: creates the application's stores and opens and closes
 * RecordStores.
 */
public class RmsStoreRegistry extends StoreRegistry {

	/**
	 * 指定されたRecord名のRecordStoreを取得する。
	 * 存在しない場合は新規的に生成
	 * @param rmsName
	 */
	public static RecordStore openStore(String rmsName) throws RecordStoreException {

		// Spaces around the name are trimmed, so " bills" and "bills" open the same store.
		return RecordStore.openRecordStore(rmsName.trim(), true);
	}

	public static void closeStore(RecordStore store) {

		// A null store is ignored, and a RecordStoreException on close is dropped, so callers
		// never learn that closing failed.
		if (store != null) {
			try {
				store.closeRecordStore();

			} catch (RecordStoreException e) {
			}
		}
	}

	/**
	 * Each getter returns a new instance on every call.
	 */
	public AccountStore getAccountStore() {
		return new RmsAccountStore();
	}

	public StringHolder getStringHolder() {
		return new StringHolderImpl();
	}

	public TextSlot getTextSlot() {
		return new PasswordStore();
	}

	public KeyStore getKeyStore() {
		return new SymmetricKeyStore();
	}

	public BillHistory getBillHistory() {
		return new BillStore();
	}

	public BalanceHistory getBalanceHistory() {
		return new BalanceStore();
	}

	public FundHistory getFundHistory() {
		return new FundStore();
	}

	public InstallmentHistory getInstallmentHistory() {
		return new InstallmentStore();
	}

	public TariffStore getTariffStore() {
		return new RmsTariffStore();
	}
}
