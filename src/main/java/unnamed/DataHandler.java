package unnamed;

/**
 * Handles a Payload batch and builds a KeyBytes message from one.
 */
public interface DataHandler {

	public void handle(final Payload batch);

	public KeyBytes createMessage(Payload batch);

}
