package unnamed;

/**
 * Listener that is notified when a table's data or labels change.
 */
public interface TableListener
{
	/**
	 * Called after the table's values or labels were set.
	 */
	void tableChanged(DataTable dt);
}
