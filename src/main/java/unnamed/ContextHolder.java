package unnamed;

/**
 * A BooleanValue that also carries the Session it was created with.
 */
public class ContextHolder extends BooleanValue {

    Session context;

    protected ContextHolder(boolean flag, final Session ctx) {
        super(flag);
        context = ctx;
    }
}
