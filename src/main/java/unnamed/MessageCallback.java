package unnamed;

/**
 * What waits for the end of a send, e.g. the progress alert: reset() takes it down.
 */
public interface MessageCallback {

    void reset();
}
