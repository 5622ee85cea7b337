package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows an image for two seconds, then the next screen.
 */
public class SplashScreen extends Canvas {
    public Displayable nextScreen;
    private Image image;
    private final Timer timer = new Timer();
    private boolean spent;

    public SplashScreen(final Display display, Displayable next, String image) throws InterruptedException {
        this.nextScreen = next;
        try {
            this.image = Image.createImage(image);
        } catch (IOException e) {
            // shown blank
        }
        this.timer.schedule(new TimerTask() {
            public void run() {
                SplashScreen.this.cancel();
                Navigator.show(display, SplashScreen.this.nextScreen);
            }
        }, 2000);
    }

    /**
     * Stops the timer, so the next screen is not shown now; a splash shown again afterwards leads on
     * to it.
     */
    public void cancel() {
        this.spent = true;
        this.timer.cancel();
    }

    /**
     * Shown again once spent (a resume after a pause), it leads on to the next screen.
     */
    protected void showNotify() {
        if (this.spent) {
            Navigator.show(Navigator.display, this.nextScreen);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (this.image != null) {
            g.drawImage(this.image, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
