package unnamed;

/**
 * Attaches to and detaches from a FormEntry, wraps one, and exposes commands.
 */
public interface ItemHandler {

    public void setOwner(FormEntry item);

    public void clearOwner(FormEntry item);

    public AccountList getCommands();

    public void reset();

    public FormEntry wrap(FormEntry item);

}
