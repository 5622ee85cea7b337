package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base for item backgrounds; borderWidth starts at 0 and is left to subclasses.
 */
public abstract class Background
{
	public int borderWidth = 0;
	
	/**
	 * Adds nothing unless isVisible() is true, so a subclass must override isVisible for animate
	 * to have any effect.
	 */
	public void animate(ActiveScreen screen, ScreenItem focusTarget, long currentTime, 
		BoundingBox region)
	{
		if(!isVisible()) return;
		addRegion(region, screen, focusTarget, 0, 0, 0, 0);
	}
	
	protected void addRegion(BoundingBox region, ActiveScreen scr, ScreenItem targetItem,
		int x, int dx, int y, int dy)
	{
		// With no target item, the focus bounds grow to the whole usable screen area: width by
		// available height, starting at the origin.
		if(targetItem == null)
		{ // no target item: the whole screen area is included
			region.include(0, 0, scr.getWidth(), scr.getAvailableHeight());
		}
		else
		{
			// Offsets are relative to the target's content origin, shifted by dx and dy.
			targetItem.addContentRegion(region, x, y, 
				targetItem.backgroundWidth - x + dx, targetItem.backgroundHeight - y + dy);
		}
	}
	
	/**
	 * Hidden by default; subclasses must override this to be drawn at all.
	 */
	public boolean isVisible() { return false; }
	
	public abstract void paint(int x, int y, int w, int h, Graphics g);
	public void onShow() { }
	public void onHide() { }
	public void onResize() { }
}
