package unnamed;

public interface ItemChangeListener {
    /**
     * Receives the item whose value changed. Implementations decide what happens with it.
     */
    void itemChanged(ScreenItem item);
}
