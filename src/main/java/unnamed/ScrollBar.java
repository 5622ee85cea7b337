package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Scroll indicator; it paints and takes pointer input only while the page is shorter than the content.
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
	private int pageHeight;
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
	 * Records the content and page heights; a page at least as tall as the content deactivates the bar and returns 0.
	 */
	public int computeScroll(int availableWidth, int pageHeight, int contentLength, int scrollOffset, int scrollbarWidth,
			int scrollbarHeight, int trackTop, int trackLeft) {
		this.total = contentLength;
		this.pageHeight = pageHeight;
		if (pageHeight >= contentLength) {
			active = false;
			return 0;
		}
		int oldTop = barTop;
		int oldHeight = barHeight;
		active = true;
		trackLength = pageHeight;
		// Example: scrollOffset 100, pageHeight 50, contentLength 200 gives barTop -25 and barHeight 12,
		// after integer division.
		barTop = -scrollOffset * pageHeight / contentLength;
		barHeight = pageHeight * pageHeight / contentLength;
		// only recompute dimensions if changed size
		if (!layoutValid || trackLength != itemHeight)
			layout(availableWidth, availableWidth);
		itemHeight = trackLength;
		return itemWidth;
	}

	public void reset() {
	}

	protected void layoutContent(int firstLineWidth, int maxLineWidth) {
		// adjust style size for relative dimension computation
		contentWidth = lineWidth;
		// Makes the outer height equal trackLength once margins, padding and both borders are
		// added.
		contentHeight = trackLength - (marginTop + marginBottom
				+ paddingTop + paddingBottom + (borderWidth <<1));
	}

	public void paint(int x, int y, int left, int right, Graphics g) {
		if (!active)
			return;
		super.paint(x, y, left, right, g);
	}

	protected void paintContent(int x, int y, int left, int right, Graphics g) {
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
		if (total <= pageHeight)
			return false;
		// Rejects presses left of the item when bounce is off and the bar is active, or farther
		// left than itemWidth.
		if (x < 0 && ((!bounce && active) || x < -itemWidth))
			return false;
		inBounds = true;
		return true;
	}

	protected boolean handlePointerReleased(int x, int y) {
		if (total <= pageHeight)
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
		if (total <= pageHeight)
			return false;
		if (inBounds) {
			// Drag distance is scaled by total/pageHeight: y 10, total 200, pageHeight 50 scrolls by
			// 40.
			int offset = y * total / pageHeight;
			owner.scrollBy(-offset, false);
			dragged = true;
			return true;
		}
		return false;
	}

}
