package unnamed;

/**
 * Listener that is notified with the data of a response.
 */
public interface ResponseListener
{
	/**
	 * Called when the listener is notified about a response.
	 */
	void onResponse(DataTable dt);
}
