package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Colour schema that shows no image.
 */
class BlankColorSchema extends ColorSchema {
	private final LocalizedForm owner;

	BlankColorSchema(LocalizedForm owner) {
		this.owner = owner;
	}

	/**
	 * White for every use.
	 */
	public int getColor(int which) {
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
