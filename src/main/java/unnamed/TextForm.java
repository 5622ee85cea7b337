package unnamed;

/**
 * A BaseForm offering only an untitled and a titled constructor.
 */
public class TextForm extends BaseForm
{
    public TextForm() {
        super();
    }

    public TextForm(final String title) {
        super(title);
    }
}
