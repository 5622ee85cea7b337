package unnamed;

/**
 * The same thing as CipherException (a bad pad); kept compiling as one.
 */
public class TextForm extends CipherException
{
    public TextForm() {
        super();
    }

    public TextForm(final String title) {
        super(title);
    }
}
