/*
 * Runs an endless loop that, while a screen is current and had input in the last three minutes,
 * has that screen and each registered ScreenItem animate into one shared dirty region and repaints
 * just that region. addHandler and removeHandler keep the static handler list the loop reads, and
 * addHandler skips an item already present. Any exception in a pass is swallowed, so the loop
 * keeps running.
 */
package unnamed;

public class BackgroundTicker extends Thread {

	protected static boolean busy;
	private static ObjectList handlers;

	public void run() {
		long idleTime = 100;
		BoundingBox dirtyRegion = new BoundingBox();
		for (;;) {
			try {
				Thread.sleep(idleTime);
				final ActiveScreen screen = Navigator.currentScreen;
				if (screen == null) {
					if (busy) {
						Navigator.clearScreen();
						busy = false;
					}
					// Polling slows to 300 ms while no screen is current and returns to 100 ms
					// only after a pass that repaints something.
					idleTime = 300;
					continue;
				}
				final long t = System.currentTimeMillis();
				// only update screen for the first 3 minutes after the last
				// input

				if (t - screen.lastInput < 180000) {
					screen.animate(t, dirtyRegion);
					if (handlers != null) {
						final Object[] arr = handlers.toArray();
						for (int i = 0; i < arr.length; i++) {
							final ScreenItem obj = (ScreenItem) arr[i];
							if (obj == null) {
								break;
							}

							obj.animate(t, dirtyRegion);
						}
					}

					if (dirtyRegion.hasPoints()) {
						screen.repaint(dirtyRegion.getX(), dirtyRegion.getY(), dirtyRegion
								.getWidth(), dirtyRegion.getHeight());
						dirtyRegion.reset();
						idleTime = 100;
					}
				}
				if (busy && Navigator.display.getCurrent() != screen) {
					// Dropping the screen here makes the next pass take the null branch, which
					// clears the screen once and resets busy.
					Navigator.currentScreen = null;
				}
			} catch (InterruptedException ex) {
			}
			// ignore since we cannot handle this anyway
			catch (Throwable t) {

			}
		}
	}

	public static void addHandler(ScreenItem handler) {
		if (handlers == null) {
			handlers = new ObjectList();
		}
		// check for duplicates
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public static void removeHandler(ScreenItem handler) {
		if (handlers != null) {
			handlers.remove(handler);
		}
	}
}
