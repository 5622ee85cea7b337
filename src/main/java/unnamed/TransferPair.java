package unnamed;

/**
 * Holds two TransferPart values fixed at construction. Neither one is checked for null.
 */
public class TransferPair {

    private TransferPart first;
    private TransferPart second;

    public TransferPair(TransferPart first, TransferPart second) {
        this.first = first;
        this.second = second;
    }

    public TransferPart getFirst() {
        return first;
    }

    public TransferPart getSecond() {
        return second;
    }

}
