package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The "sending" screen, animated until reset() when the result arrives.
 */
public class ProgressAlert extends ImageScreen {

    public ProgressAlert(String titleKey, Displayable caller, Display display) {
        super(titleKey);
        this.animate(new ImageAnimationTask(this));
    }
}
