package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class representing a layout of text, split into lines by line breaks
 * and by wrapping. Drawing requires the image for the font, the character
 * offset table and the character width table.
 */
public class ImageTextLayout {

	/**
	 * One strip holds all glyphs. Each character is drawn by clipping to its cell and shifting the
	 * strip left by that character's offset.
	 */
	private final Image image;
	// Stores x offsets of source alphabet characters
	private final short[] offsets;

	private final byte[] cellWidths;

	private final int cellHeight;

	private int gap;

	private final int separator;

	private int totalHeight;

	private int maxLineWidth;

	private int lineCount;
	// Buffer used to store wrapped line widths
	private short[] lineWidths;

	private final int[] codes;

	private final byte[] widthTable;
	// Save alignment style between wrapping and drawing stages
	private int alignment;

	/**
	 * offsetTable and widthTable are indexed by code. Code -1 is skipped and -2 is a hard line
	 * break. lineWidths starts at 20 entries and grows by 10.
	 */
	public ImageTextLayout(Image image, int[] codes, short[] offsetTable, byte[] widthTable, int charHeight, int separator, int gap) {
		this.image = image;
		this.codes = codes;
		this.widthTable = widthTable;
		this.separator = separator;
		this.lineWidths = new short[20];
		this.gap = gap;
		offsets = new short[codes.length];
		cellWidths = new byte[codes.length];
		short lineWidth = 0;
		short maxLineWidth = 0;
		short line = 0;
		// Split at line breaks
		for (int idx = 0; idx < codes.length; idx++) {
			int code = codes[idx];
			// A -1 cell keeps width 0, so draw skips it.
			if (code == -1)
				continue;
			if (code != -2) {
				// Save offset for character
				offsets[idx] = offsetTable[code];
				byte w = widthTable[code];
				cellWidths[idx] = w;
				lineWidth += w;
			} else {
				if (lineWidth > maxLineWidth)
					maxLineWidth = lineWidth;
				lineWidths[line] = lineWidth;
				lineWidth = 0;
				// A negative width marks a line break for draw and wrap.
				cellWidths[idx] = -2;
				// Grow line width buffer if needed
				if (++line >= lineWidths.length)
					lineWidths = grow(lineWidths, (byte) 10);
			}
		}
		// Store the last line
		lineWidths[line] = lineWidth;
		if (lineWidth > maxLineWidth)
			maxLineWidth = lineWidth;
		this.lineCount = line + 1;
		// This holds the stacked height of all lines: 3 lines, charHeight 12, gap 2 gives 3*14-2 =
		// 40.
		this.totalHeight = lineCount * (charHeight + gap) - gap;
		this.maxLineWidth = maxLineWidth;
		this.cellHeight = charHeight;
	}

	/**
	 * xLeft is the anchor: left edge for left alignment, right edge for RIGHT, centre for HCENTER.
	 * Before any wrap, alignment is 0 and text is left aligned.
	 */
	public void draw(int xLeft, int yTop, Graphics context) {
		// save clip region parameters
		int clipX = context.getClipX();
		int clipY = context.getClipY();
		int clipW = context.getClipWidth();
		int clipH = context.getClipHeight();
		int clipR = clipX + clipW;
		int rightBound = xLeft;
		boolean rightIsAnchor = alignment == Graphics.RIGHT;
		boolean isCenter = alignment == Graphics.HCENTER;
		// Lead in with first line
		if (isCenter)
			xLeft = rightBound - lineWidths[0] / 2;
		else if (rightIsAnchor)
			xLeft = rightBound - lineWidths[0];
		int line = 0;
		for (int idx = 0; idx < offsets.length; idx++) {
			byte charw = cellWidths[idx];
			if (charw == 0)
				continue;
			// Both hard breaks (-2) and wrap breaks (-3) start a new line. A -3 cell is the
			// separator, so it is not drawn.
			if (charw < 0) {
				line++;
				if (isCenter)
					xLeft = rightBound - lineWidths[line] / 2;
				else if (rightIsAnchor)
					xLeft = rightBound - lineWidths[line];
				else
					// otherwise left aligned
					xLeft = rightBound;
				// continues on next line
				yTop += cellHeight + gap;
			} else if (xLeft < clipR) {
				// Only cells starting left of the clip's right edge are drawn; xLeft stops
				// advancing, so the rest of the line is skipped too. clipRect narrows the clip to
				// this one cell.
				context.clipRect(xLeft, yTop, charw, cellHeight);
				context.drawImage(image, xLeft - offsets[idx], yTop, Graphics.LEFT | Graphics.TOP);
				xLeft += (charw);
				// restore original clip region
				context.setClip(clipX, clipY, clipW, clipH);
			}
		}
	}

	/**
	 * Gets the maximum wrapped line width
	 * @return max line width
	 */
	public int getMaxLineWidth() {
		return maxLineWidth;
	}

	public int getTotalHeight() {
		return totalHeight;
	}

	/**
	 * Simple wrap function, optional for use with drawing function.
	 * Automatically marks characters at width breakpoints into the prepared table
	 * @param maxw breakpoint for wrapping lines
	 * @param margin optional reduced width for following lines
	 * @param gap space between lines
	 * @param alignment horizontal alignment used when drawing
	 */
	public void wrap(int maxw, int margin, int gap, int alignment) {
		// Save wrap parameters
		this.alignment = alignment;
		// The gap is kept for the height in totalHeight.
		this.gap = gap;
		// current line
		int line = 0;
		short lineWidth = 0;
		short maxLineWidth = 0;
		// A break needs a separator after the current line start, so a separator opening a line
		// never breaks.
		int breakStart = -1;
		short breakWidth = 0;
		// start of next line, if continuing
		int lineStart = 0;
		for (int idx = 0; idx < cellWidths.length; idx++) {
			byte charw = cellWidths[idx];
			// A -3 left by an earlier wrap gets its real width back, so wrap can run again with
			// other widths.
			if (charw == -3)
				cellWidths[idx] = charw = widthTable[codes[idx]];
			else if (charw == -2) {
				lineWidths[line] = lineWidth;
				if (lineWidth > maxLineWidth)
					maxLineWidth = lineWidth;
				lineStart = idx + 1;
				if (++line >= lineWidths.length)
					lineWidths = grow(lineWidths, (byte) 10);
				lineWidth = 0;
				continue; // skip the line break marker
			}
			// remember the last separator as a possible break point
			if (codes[idx] == separator) {
				breakStart = idx;
				// Width before the separator, which becomes the broken line's width.
				breakWidth = lineWidth;
			}
			lineWidth += charw;
			// If maximum reached and previous separator there
			if (lineWidth > maxw && breakStart > lineStart) {
				// store and break
				cellWidths[breakStart] = -3; // current line breaks here
				// Example: maxw 50, glyphs 8 wide, separator 4, "aaaa bbbb". At the fourth b the
				// width is 52, the first line keeps 32, and 52-(32+4) = 16 carries to the next
				// line.
				lineStart = breakStart + 1;
				// add width of word (excluding space)
				lineWidths[line] = breakWidth;
				if (breakWidth > maxLineWidth)
					maxLineWidth = breakWidth;
				// subtract length of broken word from current line
				lineWidth -= breakWidth + widthTable[separator];
				// add to number of lines and store line width in table
				if (++line >= lineWidths.length) {
					lineWidths = grow(lineWidths, (byte) 10);
				}
			}
			// Next line shorter in indented paragraphs
			maxw = margin;
		}
		// add line to length table
		lineWidths[line] = lineWidth;
		if (lineWidth > maxLineWidth)
			maxLineWidth = lineWidth;
		// Save calculated values
		this.lineCount = line + 1;
		this.maxLineWidth = maxLineWidth;
		this.totalHeight = lineCount * (cellHeight + gap) - gap;
	}

	/**
	 * Returns a copy longer by inc, with the new tail zeroed.
	 */
	private short[] grow(short[] old, byte inc) {
		short[] temp = new short[old.length + inc];
		System.arraycopy(old, 0, temp, 0, old.length);
		return temp;
	}
	
	/**
	 * Get a copy of the word plus line break cell width table
	 * @return copied array
	 */
	public byte[] getCellWidths()
	{
	  // Callers get a copy, so editing it cannot change the layout.
	  byte[] temp = new byte[cellWidths.length];
	  // Copy contents
	  System.arraycopy(cellWidths, 0, temp, 0, temp.length);
	  return temp;
	}

}
