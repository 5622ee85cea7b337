package unnamed;

/**
 * One editable text value that can be read, set, cleared and checked with hasText.
 */
public interface TextSlot {

    public String getText();

    public void setText(final String text);

    public void clear();

    public boolean hasText();
}
