package unnamed;

import java.math.BigInteger;

/**
 * A key agreement: init with the private key, then the agreed value with a public key.
 */
public interface BasicAgreement {

	public void init(final CipherParameters privateKey);

	public BigInteger calculateAgreement(CipherParameters publicKey);

}
