package unnamed;

/**
 * An animated screen titled by key; text is not shown (the only caller passes "").
 */
public class ImageView extends ImageScreen {

    public ImageView(String key, String text) {
        super(key);
        this.animate(new AnimationTask(this));
    }
}
