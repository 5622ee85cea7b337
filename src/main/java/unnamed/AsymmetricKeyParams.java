package unnamed;

/**
 * CipherParameters that holds one boolean flag. The field is package-private and has no accessor.
 */
public class AsymmetricKeyParams implements CipherParameters {
    boolean value;

    public AsymmetricKeyParams (boolean bool) {
        value = bool;
    }
}
