/*
 * Cycles a ProgressAlert's image through the /dN.png frames each time a Timer runs this task.
 */
package unnamed;

import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

class ImageAnimationTask extends TimerTask {

    int frame;
    private final ProgressAlert target;

    ImageAnimationTask(ProgressAlert target) {
        this.target = target;
        try {
            this.target.setImage(Image.createImage("/d" + 0 + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        frame = 1;
    }

    public void run() {
        try {
            target.setFrame(1);
            // frame runs from 1 to 6, and 6 % 6 is 0, so the images go d1 to d5, then d0, then d1
            // again; a failed load still advances frame.
            target.setImage(Image.createImage("/d" + frame % 6 + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        frame++;
        if (frame > 6) frame = 1;
    }
}
