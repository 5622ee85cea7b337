package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Scroll indicator; it paints and takes pointer input only while position is below length.
 */
public class ScrollBar extends ScreenItem {
	protected int fillColor;
	protected int lineWidth = 2;
	protected boolean bounce = true;
	protected int barTop;
	protected int barHeight;
	protected int trackLength;
	private boolean active;
	protected boolean shown2;
	private int position;
	private int total;
	private boolean dragged;
	private boolean inBounds;

	public ScrollBar() {
		super();
	}

	public ScrollBar(ComponentAttributes baseAttr) {
		super(baseAttr);
	}

	/**
	 * Records length and position; position at or past length deactivates the bar and returns 0.
	 */
	public int computeScroll(int trackSize, int position, int length, int viewLength, int scrollbarWidth,
			int scrollbarHeight, int trackTop, int trackLeft) {
		this.total = length;
		this.position = position;
		if (position >= length) {
			active = false;
			return 0;
		}
		int oldTop = barTop;
		int oldHeight = barHeight;
		active = true;
		trackLength = position;
		// Example: viewLength 100, position 50, length 200 gives barTop -25 and barHeight 12,
		// after integer division.
		barTop = -viewLength * position / length;
		barHeight = position * position / length;
		// only recompute dimensions if changed size
		if (!layoutValid || trackLength != contentHeight)
			layout(trackSize, trackSize);
		contentHeight = trackLength;
		return contentWidth;
	}

	public void reset() {
	}

	protected void layoutContent(int firstLineWidth, int maxLineWidth) {
		// adjust style size for relative dimension computation
		extraWidth = lineWidth;
		// Makes the outer height equal trackLength once margins, padding and both borders are
		// added.
		extraHeight = trackLength - (marginTop + marginBottom
				+ paddingTop + paddingBottom + (borderWidth <<1));
	}

	public void paint(int x, int y, int rightBound, int bottomBound, Graphics g) {
		if (!active)
			return;
		super.paint(x, y, rightBound, bottomBound, g);
	}

	protected void paintContent(int x, int y, int rightBound, int bottomBound, Graphics g) {
		g.setColor(fillColor);
		g.fillRect(x, y + barTop, lineWidth, barHeight);
	}

	public void applyStyle(ComponentAttributes baseAttr) {
		super.applyStyle(baseAttr);
		// bar width
		Integer value = baseAttr.getIntValue(119);
		if (value != null)
			lineWidth = value.intValue();
		// bar fill color
		value = baseAttr.getIntValue(120);
		if (value != null)
			fillColor = value.intValue();
	}

	protected boolean handlePointerPressed(int x, int y) {
		inBounds = false;
		if (total <= position)
			return false;
		// Rejects presses left of the item when bounce is off and the bar is active, or farther
		// left than contentWidth.
		if (x < 0 && ((!bounce && active) || x < -contentWidth))
			return false;
		inBounds = true;
		return true;
	}

	protected boolean handlePointerReleased(int x, int y) {
		if (total <= position)
			return false;
		if (inBounds) {
			if (dragged)
				return true;
			int offset = 0;
			// A tap above the bar scrolls by half a page one way and a tap below scrolls the other
			// way. A tap on the bar, or a release after a drag, scrolls nothing.
			if (y < barTop)
				offset = owner.pageSize/2;
			else if (y > barTop + barHeight)
				offset = -owner.pageSize/2;
			if (offset != 0) {
				owner.scrollBy(offset);
				return true;
			}
		}
		return false;
	}

	protected boolean dragScroll(int x, int y) {
		dragged = false;
		if (total <= position)
			return false;
		if (inBounds) {
			// Drag distance is scaled by total/position: y 10, total 200, position 50 scrolls by
			// 40.
			int offset = y * total / position;
			owner.scrollBy(-offset, false);
			dragged = true;
			return true;
		}
		return false;
	}

}
