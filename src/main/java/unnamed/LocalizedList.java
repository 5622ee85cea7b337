package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

/**
 * A ListScreen whose texts come from the LocaleSettings string table; every append method picks its
 * style from the screen width in the same three bands.
 */
public class LocalizedList extends ListScreen {
	private Hashtable strings;
	
	public LocalizedList(String key) {
		// The title is looked up and shaped inside the super() call, before the strings field is
		// set; a key with no entry hands null to shapeAndWrap.
		super(PersianText.shapeAndWrap((String) LocaleSettings.getStrings().get(key), true), Choice.IMPLICIT, Navigator.DEFAULT_STYLE);
		this.strings = LocaleSettings.getStrings();
	}
	
	/**
	 * Bands: width up to 176 is small, 177 to 320 is medium, above 320 is large. Here text is a
	 * table key, not display text.
	 */
	public int appendLocalized(String text, Image image) {
		if (getWidth() <= 176) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(text), false), image, Navigator.STYLE_SMALL_SCREEN);
		} else if (getWidth() > 176 && getWidth() <= 320) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(text), false), image, Navigator.STYLE_MEDIUM_SCREEN);
		} else if (getWidth() > 320) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(text), false), image, Navigator.STYLE_LARGE_SCREEN);
		} else {
			return super.append(PersianText.shapeAndWrap((String) strings.get(text), false), image, Navigator.STYLE_DEFAULT);
		}
	}
	
	/**
	 * Takes literal text, not a key, and converts it with toLocalText instead of shaping and
	 * wrapping.
	 */
	public int appendRaw(String text, Image image) {
		if (getWidth() <= 176) {
			return super.append(PersianText.toLocalText(text), image, Navigator.STYLE_SMALL_SCREEN);
		} else if (getWidth() > 176 && getWidth() <= 320) {
			return super.append(PersianText.toLocalText(text), image, Navigator.STYLE_MEDIUM_SCREEN);
		} else if (getWidth() > 320) {
			return super.append(PersianText.toLocalText(text), image, Navigator.STYLE_LARGE_SCREEN);
		} else {
			return super.append(PersianText.toLocalText(text), image, Navigator.STYLE_DEFAULT);
		}
	}
	
	/**
	 * Literal text is wrapped as given, with no table lookup.
	 */
	public int appendWrapped(String text, Image image) {
		if (getWidth() <= 176) {
			return super.append(PersianText.wrapText(text, false), image, Navigator.STYLE_SMALL_SCREEN);
		} else if (getWidth() > 176 && getWidth() <= 320) {
			return super.append(PersianText.wrapText(text, false), image, Navigator.STYLE_MEDIUM_SCREEN);
		} else if (getWidth() > 320) {
			return super.append(PersianText.wrapText(text, false), image, Navigator.STYLE_LARGE_SCREEN);
		} else {
			return super.append(PersianText.wrapText(text, false), image, Navigator.STYLE_DEFAULT);
		}
	}
	
	/**
	 * Same key lookup as appendLocalized, but with the ALT style set for each band.
	 */
	public int appendLocalizedAlt(String key, Image image) {
		if (getWidth() <= 176) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(key), false), image, Navigator.ALT_STYLE_SMALL_SCREEN);
		} else if (getWidth() > 176 && getWidth() <= 320) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(key), false), image, Navigator.ALT_STYLE_MEDIUM_SCREEN);
		} else if (getWidth() > 320) {
			return super.append(PersianText.shapeAndWrap((String) strings.get(key), false), image, Navigator.ALT_STYLE_LARGE_SCREEN);
		} else {
			return super.append(PersianText.shapeAndWrap((String) strings.get(key), false), image, Navigator.ALT_STYLE_DEFAULT);
		}
	}
}
