package unnamed;

import java.math.BigInteger;

/**
 * Handles a CipherParameters batch and builds a BigInteger message from one.
 */
public interface BasicAgreement {

	public void handle(final CipherParameters batch);

	public BigInteger createMessage(CipherParameters batch);

}
