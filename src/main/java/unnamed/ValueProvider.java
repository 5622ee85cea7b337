package unnamed;

/**
 * A style value computed when read, e.g. a colour.
 */
public interface ValueProvider {
    Integer get();

    int intValue();
}
