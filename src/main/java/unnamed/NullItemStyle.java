package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Image style that shows no image.
 */
class NullItemStyle extends AlignedImage {
	private final LocalizedForm owner;

	NullItemStyle(LocalizedForm owner) {
		this.owner = owner;
	}

	/**
	 * The same padding for every direction. Together with the null image and disabled state,
	 * nothing is drawn.
	 */
	public int getPadding(int dir) {
		return 0xffffff;
	}

	public Image getImage() {
		return null;
	}

	public int getAlignment() {
		return 0;
	}

	public boolean isTiled() {
		return false;
	}

	public boolean isEnabled() {
		return false;
	}
}
