package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Factory that creates the application's stores and opens and closes
 * RecordStores.
 */
public class ComponentFactory extends StoreRegistry {

	/**
	 * 指定されたRecord名のRecordStoreを取得する。
	 * 存在しない場合は新規的に生成
	 * @param rmsName
	 */
	public static RecordStore openStore(String rmsName) throws RecordStoreException {

		// The name is trimmed first. The true argument creates the store if it does not exist.
		return RecordStore.openRecordStore(rmsName.trim(), true);
	}

	/**
	 * Ignores null and swallows close failures, so it can be called from cleanup code whatever
	 * happened before.
	 */
	public static void closeStore(RecordStore store) {

		if (store != null) {
			try {
				store.closeRecordStore();

			} catch (RecordStoreException e) {
			}
		}
	}

	/**
	 * Each create method returns a new instance on every call.
	 */
	public AccountStore createModel() {
		return new AccountStore2();
	}

	public StringHolder createPanel() {
		return new StringHolderImpl();
	}

	public TextSlot createGrid() {
		return new PasswordStore();
	}

	public KeyStore createFormatter() {
		return new SymmetricKeyStore();
	}

	public BillStore2 createNetwork() {
		return new BillStore();
	}

	public ItemList createReader() {
		return new BalanceStore();
	}

	public FundService createWriter() {
		return new FundStore();
	}

	public ItemHandler createCodec() {
		return new InstallmentStore();
	}

	public Store createPrinter() {
		return new RmsProfileStorage();
	}
}
