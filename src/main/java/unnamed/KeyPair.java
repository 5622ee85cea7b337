package unnamed;

/**
 * Holds the public and the private half of a key pair, fixed at construction. Neither one is
 * checked for null.
 */
public class KeyPair {

    private AsymmetricKeyParams publicKey;
    private AsymmetricKeyParams privateKey;

    public KeyPair(AsymmetricKeyParams publicKey, AsymmetricKeyParams privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public AsymmetricKeyParams getPublic() {
        return publicKey;
    }

    public AsymmetricKeyParams getPrivate() {
        return privateKey;
    }

}
