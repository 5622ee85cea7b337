package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen with a localized title and an image that a TimerTask changes, until reset(); base of
 * ProgressAlert and ImageView, and the key-generation wait screen (ImageCycleTask).
 */
public class ImageScreen extends Canvas implements MessageCallback {
    private TextItem title;
    private Image image;
    private Timer timer;

    public ImageScreen(String key) {
        this.title = new TextItem(null, MenuCommand.localize(key, true), Navigator.TITLE_STYLE);
    }

    /**
     * Runs the task every 300 ms until reset() or until the screen is hidden.
     */
    protected void animate(TimerTask task) {
        this.timer = new Timer();
        this.timer.schedule(task, 300, 300);
    }

    public void reset() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    protected void hideNotify() {
        this.reset();
    }

    public void setImage(Image image) {
        this.image = image;
        this.repaint();
    }

    /**
     * The tasks announce each frame here. Nothing depends on the number.
     */
    public void setFrame(int frame) {
    }

    protected void paint(Graphics g) {
        int width = this.getWidth();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, this.getHeight());
        this.title.paint(0, 4, 0, width, g);
        if (this.image != null) {
            g.drawImage(this.image, width / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
