/*
 * Runs a frame loop on a canvas. paint draws a frame through the subclass's drawFrame and queues
 * run with callSerially; run either repaints, which calls paint again, or, once isAnimating is
 * false, clears every buffer and reference and shows the previous displayable. Key and pointer
 * events go to currentScreen, which is then repainted into bufferImage. paint does nothing while
 * bufferImage is null, which also ends the loop after cleanup.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A canvas that forwards input events to a handler and renders the handler
 * into an off-screen buffer.
 */
public abstract class ScreenChangeAnimation extends Canvas implements Runnable {
	
	protected Display display;
	
	protected CanvasHandler currentScreen;
	
	protected Image backgroundImage;
	protected int[] backgroundPixels;
	protected Image bufferImage;
	protected int[] bufferPixels;
	protected int bufferWidth;
	protected int bufferHeight;
	
	protected Displayable previousDisplayable;
	
	protected abstract boolean isAnimating();
	
	protected abstract void drawFrame(Graphics g);
	
	public final void paint(Graphics g) {
		try {
			if (bufferImage != null) {
				drawFrame(g);
				
				display.callSerially(this);
			}
		} catch (Exception x) {
		}
	}
	
	public void pointerPressed(int x, int y) {
		// Fields are read into locals so that one event uses the same screen and buffer
		// throughout.
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
		
		if (screen != null) {
			screen.pointerPressed(x, y);
			renderTo(screen, buffer, bufferPixels);
		}
	}
	
	public void pointerReleased(int x, int y) {
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
		
		if (screen != null) {
			screen.pointerReleased(x, y);
			renderTo(screen, buffer, bufferPixels);
		}
	}
	
	public void pointerDragged(int x, int y) {
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
		
		if (screen != null) {
			screen.pointerDragged(x, y);
			renderTo(screen, buffer, bufferPixels);
		}
	}

	public void showNotify() {
		
	}
	
	public void hideNotify() {
		
	}
	
	public void sizeChanged(int w, int h) {
		
	}
	
	public void keyRepeated(int keyCode) {
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
		
		try
		{
			if (screen != null) {
				screen.keyRepeated(keyCode);
				renderTo(screen, buffer, bufferPixels);
			}
		}
		catch (Exception ex) {
			
		}
	}

	public void keyReleased(int keyCode) {
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
				
		try
		{
			if (screen != null) {
				screen.keyReleased(keyCode);
				renderTo(screen, buffer, bufferPixels);
			}
		}
		catch (Exception ex)	{
		}
	}

	public void keyPressed(int keyCode) {
		CanvasHandler screen = currentScreen;
		Image buffer = bufferImage;
		
		try
		{
			if (screen != null) {
				screen.keyPressed(keyCode);
				renderTo(screen, buffer, bufferPixels);
			}
		}
		catch (Exception ex)	{
		}
	}
	
	/**
	 * Paints the handler into the buffer, then copies its pixels into the array with a scanlength
	 * of bufferWidth. The array therefore needs at least bufferWidth times bufferHeight entries; a
	 * null array skips the copy.
	 */
	protected void renderTo(CanvasHandler screen, Image buffer, int[] pixels) {
		screen.paint(buffer.getGraphics());

		if (pixels != null) {
			// Grab the buffer's pixels so they persist between paint calls.
			buffer.getRGB(pixels, 0, bufferWidth, 0, 0, bufferWidth, bufferHeight);
		}
	}
	
	public void run() {
		try
		{
			if (currentScreen != null && isAnimating()) {
				repaint();
			}
			else {
				// The fields are cleared before the screen switch, and display is moved to a local
				// first, so a later run call finds it null and does not switch again.
				backgroundImage = null;
				backgroundPixels = null;
				bufferImage = null;
				bufferPixels = null;
				currentScreen = null;
				Display d = display;
				display = null;
				Displayable p = previousDisplayable;
				previousDisplayable = null;
				System.gc();
				if (d != null && p != null) d.setCurrent(p);
			}
		}
		catch (Exception ex) {
			// On failure the fields are not cleared, but the previous screen is still shown if
			// both references remain set.
			Display d = display;
			Displayable p = previousDisplayable;
			if (d != null && p != null) d.setCurrent(p);
		}
	}
}
