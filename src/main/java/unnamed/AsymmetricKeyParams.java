package unnamed;

/**
 * One half of a key pair; the flag is true for the private half. The field is package-private and
 * has no accessor.
 */
public class AsymmetricKeyParams implements CipherParameters {
    boolean isPrivate;

    public AsymmetricKeyParams (boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
