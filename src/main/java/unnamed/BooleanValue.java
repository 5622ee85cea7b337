package unnamed;

/**
 * Payload that holds one boolean flag. The field is package-private and has no accessor.
 */
public class BooleanValue implements Payload {
    boolean value;

    public BooleanValue (boolean bool) {
        value = bool;
    }
}
