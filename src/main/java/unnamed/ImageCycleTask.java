/*
 * TimerTask that animates an ImageScreen: it shows /z1.png when built, then each run sets frame 2
 * and loads the next image, only printing load failures.
 */
package unnamed;

import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

class ImageCycleTask extends TimerTask {
    int  frameIndex;
    private final ImageScreen targetForm;

    ImageCycleTask(final ImageScreen targetForm) {
        this.targetForm=targetForm;
        try {
            this.targetForm.setImage(Image.createImage("/z1.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        frameIndex=2;
    }
    public void run() {
        try {
            this.targetForm.setFrame(2);
            this.targetForm.setImage(Image.createImage("/z" + String.valueOf(frameIndex % 6) + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        frameIndex++;
        // frameIndex cycles 2, 3, 4, 5, 1, so images z2 to z5 then z1 repeat and % 6 never changes
        // it.
        if (frameIndex>5) {
            frameIndex=1;
        }
    }
}
