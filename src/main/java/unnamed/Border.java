package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Border {

	public boolean isVisible() {
		// The base border is never visible, so animate does nothing unless a subclass overrides
		// this.
		return false;
	}

	public abstract void paint(int x, int y, int width, 
			int height, Graphics g);
	
	public void animate(ActiveScreen activeOwner, ScreenItem item, long timeSkewSub, BoundingBox clip) {
		if (isVisible()) {
			if (item != null)
				item.addContentRegion(clip, 0, 0, item.backgroundWidth, item.backgroundHeight);
			else
				clip.include(0, 0, activeOwner.getWidth(), activeOwner.getAvailableHeight());
		}
	}

	public void update() {
	}
	
	public void reset() {
	}
	
	public int width = 1;
}
