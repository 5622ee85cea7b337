package unnamed;

import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

/**
 * Shows d0 at once. Ticks then go d1 to d5, then d0, because frame runs 1 to 6 modulo 6.
 */
class AnimationTask extends TimerTask {
    final private ImageView target;
    int frame;

    AnimationTask(ImageView target) {
        this.target = target;
        try {
			this.target.setImage(Image.createImage("/d0.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
        frame = 1;
    }

    public void run() {
        try {
            // The state is set on every tick. A failed image load prints the trace and the frame
            // still advances.
            target.setFrame(2);
            target.setImage(Image.createImage("/d"+String.valueOf(frame%6)+".png"));
        } catch (IOException e) {
			e.printStackTrace();
	    }
        
        frame++;
        if (frame > 6) {
            frame = 1;
        }
    }
}
