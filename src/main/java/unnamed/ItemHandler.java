package unnamed;

/**
 * Attaches to and detaches from an Installment, wraps one, and exposes commands.
 */
public interface ItemHandler {

    public void setOwner(Installment item);

    public void clearOwner(Installment item);

    public ObjectList getCommands();

    public void reset();

    public Installment wrap(Installment item);

}
