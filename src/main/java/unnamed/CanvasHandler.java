package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Canvas key, pointer and paint callbacks for a single implementing handler.
 */
public interface CanvasHandler {

	public void keyPressed(int keyCode);

	public void keyRepeated(int keyCode);

	public void keyReleased(int keyCode);

	public void pointerPressed(int x, int y);

	public void pointerReleased(int x, int y);

	public void pointerDragged(int x, int y);

	public void paint(Graphics g);
}
