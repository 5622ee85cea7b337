package unnamed;

/**
 * An object that implements this interface stores a list of {@link BalanceInfo} items.
 * 
 * <p>
 * This is the base interface class which handles add, remove, read and clear
 * operations.
 */
public interface BalanceHistory {

	/**
	 * Adds one BalanceInfo to the list. RmsStoreRegistry.getBalanceHistory supplies a BalanceStore as
	 * the implementation.
	 */
	public void addItem(BalanceInfo inc);

	/**
	 * リストから1つの<tt>BalanceInfo</tt>を削除する。
	 * 
	 * @param gi
	 */
	public void removeItem(BalanceInfo gi);

	/**
	 * 保持している<tt>{@link BalanceInfo}</tt>のリストを返す。
	 */
	public ObjectList getList();

	/**
	 * すべての要素を消去する。
	 */
	public void clear();

}
