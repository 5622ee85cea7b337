package unnamed;

/**
 * Holds two AsymmetricKeyParams values fixed at construction. Neither one is checked for null.
 */
public class KeyPair {

    private AsymmetricKeyParams first;
    private AsymmetricKeyParams second;

    public KeyPair(AsymmetricKeyParams first, AsymmetricKeyParams second) {
        this.first = first;
        this.second = second;
    }

    public AsymmetricKeyParams getFirst() {
        return first;
    }

    public AsymmetricKeyParams getSecond() {
        return second;
    }

}
