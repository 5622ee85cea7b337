package unnamed;

import java.math.BigInteger;

/**
 * Handles a Payload batch and builds a BigInteger message from one.
 */
public interface DataHandler {

	public void handle(final Payload batch);

	public BigInteger createMessage(Payload batch);

}
