/*
 * Builds form screens from the locale string table. Each append method either looks its text up by
 * key or takes it from the caller, optionally shapes and wraps it or maps its digits through
 * PersianText, and appends it with a style from Navigator. Every width-dependent method reads
 * getWidth at call time and uses the same three ranges, so items added after a width change may
 * get a different style. formatAmount and formatDate turn raw digit strings into grouped amounts
 * and dashed dates before the amount and date methods append them.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class LocalizedForm extends FormScreen{

	/**
	 * Locale string table captured in the constructor; every key-based append looks its text up
	 * here.
	 */
	protected Hashtable labels;
	public LocalizedForm(String label){
		// The title is looked up in the current table and shaped with the flag set to true, as
		// appendBoldLabel does.
		super(PersianText.shapeAndWrap((String) LocaleSettings.getStrings().get(label),true),Navigator.TITLE_STYLE);
		labels = LocaleSettings.getStrings();
	}
	
	/**
	 * Picks the style from the form's width at call time: 176 or less gives small, 177 to 320
	 * gives medium, and over 320 gives large. For example, a width of 240 uses LABEL_STYLE_MEDIUM.
	 * The text is shaped and wrapped with the flag set to false.
	 */
	public int appendLabel(String labelKey){
		if(this.getWidth()<=176){
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.LABEL_STYLE_DEFAULT);
		}
	}

	/**
	 * Uses one style at every width, and shapes with the flag set to true, like the title.
	 */
	public int appendBoldLabel(String labelKey){
		return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),true),Navigator.BOLD_LABEL_STYLE);
	}
	
	/**
	 * Same buckets as appendLabel, but with the note styles.
	 */
	public int appendSmallLabel(String labelKey){
		if(this.getWidth()<=176){
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.NOTE_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.NOTE_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.NOTE_STYLE_LARGE);
		}else {
			return super.append(PersianText.shapeAndWrap( (String) labels.get(labelKey),false),Navigator.NOTE_STYLE_DEFAULT);
		}
	}
	
	/**
	 * Items get the same width-based label styles as text labels.
	 */
	public int appendItem(ScreenItem item){
		if(this.getWidth()<=176){
			return super.append(item,Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(item,Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(item,Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(item,Navigator.LABEL_STYLE_DEFAULT);
		}
	}

	/**
	 * The wide style applies at every width.
	 */
	public int appendItemWide(ScreenItem item){
		return super.append(item,Navigator.WIDE_ITEM_STYLE);
	}

	public int appendItemNarrow(ScreenItem item){
		if(this.getWidth()<=176){
			return super.append(item,Navigator.NARROW_ITEM_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(item,Navigator.NARROW_ITEM_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(item,Navigator.NARROW_ITEM_STYLE_LARGE);
		}else {
			return super.append(item,Navigator.NARROW_ITEM_STYLE_DEFAULT);
		}
	}

	/**
	 * Appends the text as given, with no lookup, shaping or digit mapping.
	 */
	public int appendText(String text){
		if(this.getWidth()<=176){
			return super.append(text,Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(text,Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(text,Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(text,Navigator.LABEL_STYLE_DEFAULT);
		}
	}
	
	public int appendImage(Image image){
		if(this.getWidth()<=176){
			return super.append(image,Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(image,Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(image,Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(image,Navigator.LABEL_STYLE_DEFAULT);
		}
	}
	
	
	
	/**
	 * Unlike appendLabel, the looked-up text is appended without shaping.
	 */
	public int appendKey(String key){
		if(this.getWidth()<=176){
			return super.append((String) labels.get(key),Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append((String) labels.get(key),Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append((String) labels.get(key),Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append((String) labels.get(key),Navigator.LABEL_STYLE_DEFAULT);
		}
	}

	/**
	 * Substitutes the parameter for "{0}" in the label and shapes the result; afterwards every
	 * dash in the shaped text becomes a dot, including any dash the label itself had. For example,
	 * a parameter "1.5" enters shaping as "1-5" and is appended as "1.5".
	 */
	public int appendFormatted(String parameter, String labelKey) {
		// dots are swapped for dashes around shaping and swapped back afterwards
		String text = PersianText.shapeAndWrap(StringUtils.replaceAll((String) labels.get(labelKey),
				"{0}", StringUtils.replaceAll(parameter, ".", "-")), false);
		if (this.getWidth() <= 176) {
			return super.append(StringUtils.replaceAll(text, "-", "."), Navigator.LABEL_STYLE_SMALL);
		} else if (this.getWidth() > 176 && this.getWidth() <= 320) {
			return super.append(StringUtils.replaceAll(text, "-", "."), Navigator.LABEL_STYLE_MEDIUM);
		} else if (this.getWidth() > 320) {
			return super.append(StringUtils.replaceAll(text, "-", "."), Navigator.LABEL_STYLE_LARGE);
		} else {
			return super.append(StringUtils.replaceAll(text, "-", "."), Navigator.LABEL_STYLE_DEFAULT);
		}
	}
	
	/**
	 * Maps the text through toLocalText without shaping or wrapping.
	 */
	public int appendRaw(String text){
		if(this.getWidth()<=176){
			return super.append(PersianText.toLocalText(text),Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.toLocalText(text),Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.toLocalText(text),Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(PersianText.toLocalText(text),Navigator.LABEL_STYLE_DEFAULT);
		}
	}

	/**
	 * Shapes and wraps caller text instead of a text looked up from the table.
	 */
	public int appendPlain(String text){
		if(this.getWidth()<=176){
			return super.append(PersianText.shapeAndWrap(text,false),Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.shapeAndWrap(text,false),Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.shapeAndWrap(text,false),Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(PersianText.shapeAndWrap(text,false),Navigator.LABEL_STYLE_DEFAULT);
		}
	}

	/**
	 * Null and empty input append nothing and return 0; other text has its glyphs mapped by
	 * toPersianGlyphs before appendPlain shapes it.
	 */
	public int appendIfPresent(String expiryDate) {
		if (expiryDate == null)
			return 0;
		if("".equals(expiryDate))
			return 0;
		return appendPlain(PersianText.toPersianGlyphs(expiryDate));
	}

	/**
	 * Groups the digits as formatAmount does and uses the note styles. appendAmount below
	 * uses the label styles instead.
	 */
	public int appendSmallAmount(String text) {
		if(this.getWidth()<=176){
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.NOTE_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.NOTE_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.NOTE_STYLE_LARGE);
		}else {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.NOTE_STYLE_DEFAULT);
		}
	}

	public int appendAmount(String text) {
		if(this.getWidth()<=176){
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.LABEL_STYLE_SMALL);
		}else if(this.getWidth()>176&&this.getWidth()<=320) {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.LABEL_STYLE_MEDIUM);
		}else if(this.getWidth()>320) {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.LABEL_STYLE_LARGE);
		}else {
			return super.append(PersianText.toLocalText(formatAmount(text)),Navigator.LABEL_STYLE_DEFAULT);
		}
	}



	public int baseMargin() {
		return 0;
	}
	
	/**
	 * Formats the date, maps it through toLocalText, then appends it unshaped with the label
	 * styles via appendText.
	 */
	protected int appendDate(String date) {
		return appendText(PersianText.toLocalText(formatDate(date)));
	}
	
	/**
	 * Groups digits in threes from the right, keeping a leading + or - outside the groups; null
	 * gives an empty string. For example, "-1234567" becomes "-1,234,567", and "123456" becomes
	 * "123,456" with no leading comma because the loop stops before index 0.
	 */
	protected String formatAmount(String amount) {
		if (amount == null)
			return "";
		String sign = "";
		if (amount.startsWith("+")
				|| amount.startsWith("-")) {
			sign = amount.substring(0, 1);
			amount = amount.substring(1);
		}

		StringBuffer amountBuffer = new StringBuffer(amount);
		// Inserting from the highest index down keeps each lower index pointing at the same digit.
		for (int i = amount.length() - 3; i > 0; i -= 3) {
			amountBuffer.insert(i, ",");
		}
		amount = sign + amountBuffer.toString();

		return amount;
	}
	
	/**
	 * Splits a digit string by position: characters 0-1, 2-3 and 4-5 are joined with dashes, 6-7
	 * follow a space and 8-9 follow a colon. For example, "0205151230" gives "02-05-15 12:30",
	 * while a three-character input keeps only its first two characters. Null input throws from
	 * length().
	 */
	protected String formatDate(String date) {

		int inputLength = date.length();
		StringBuffer outputBuffer = new StringBuffer();
		String shamsiYear = null;
		if (inputLength >= 2) {
			shamsiYear = date.substring(0, 2);
			if (shamsiYear != null) {
				outputBuffer.append(shamsiYear);
			}
		}
		String shamsiMonth = null;
		if (inputLength >= 4) {
			shamsiMonth = date.substring(2, 4);
			if (shamsiMonth != null) {
				outputBuffer.append("-").append(shamsiMonth);
			}
		}

		String shamsiDay = null;
		if (inputLength >= 6) {
			shamsiDay = date.substring(4, 6);
			if (shamsiDay != null) {
				outputBuffer.append("-").append(shamsiDay);
			}
		}
		String hour = null;
		if (inputLength >= 8) {
			// When characters 6-9 are "0000", the time is dropped and only the date part is
			// returned, so "0205150000" gives "02-05-15".
			if (inputLength >= 10) {
				String hourStr = date.substring(6, 10);
				if ("0000".equals(hourStr)) {
					return outputBuffer.toString();
				}
			}
			// With a length of 8 or 9, only the hour is added, so "02051512" gives "02-05-15 12".
			hour = date.substring(6, 8);
			if (hour != null) {
				outputBuffer.append(" ").append(hour);
			}
		}
		String minute = null;
		if (inputLength >= 10) {
			minute = date.substring(8, 10);
			if (minute != null) {
				outputBuffer.append(":").append(minute);
			}
		}
		return outputBuffer.toString();

	}
	
}
