package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Text component.
 */
public class InputField extends TextItem implements CommandListener {
	/**
	 * Not added by the code shown here.
	 */
	public static final Command clearCommand = new Command("Clear", Command.CANCEL, 8);

	private int maxSize;

	private int constraints;

	private char placeholderChar = '|';

	protected char displayChar = '|';

	protected boolean cursorVisible;

	private long lastBlinkTime;

	protected String title;

	private String secretText;

	private boolean masked;

	protected char groupChar = ';';

	private TextBox textBox;

	long lastUpdate = -1;

	protected boolean blinkEnabled = true;

	protected boolean readOnly = false;

	private boolean visible = true;

	private boolean dirty2 = false;

	private boolean consumed;

	/**
	 * Same as the full constructor, with no component style.
	 */
	public InputField(String name, String value, int maxLen, int constraints) {
		this(name, value, maxLen, constraints, null);
	}

	/**
	 * Constructor
	 * 
	 * @param label
	 *            label of the component
	 * @param value
	 *            initial value of the item
	 * @param maxLen
	 *            maximum number of character to accept
	 * @param constraints
	 *            component constraints see {@link TextBox}
	 */
	public InputField(String label, String value, int maxLen, int constraints, ComponentAttributes style) {
		// The displayed text starts as null and is set by setValue at the end of the constructor.
		super(label, null, 3, style);
		this.constraints = constraints;
		this.maxSize = maxLen;
		if (label != null) {
			this.title = label;
		} else {
			this.title = "Input";
		}

		// With the PASSWORD bit set, the real value lives in secretText and the displayed text is
		// one '*' per character.
		if ((constraints & TextField.PASSWORD) == TextField.PASSWORD) {
			masked = true;
		}

		// Runs before setValue so readOnly is known first. No text box exists yet, so only the
		// fields change here.
		applyConstraints(constraints);
		setValue(value); // this sets the maskedText to '***' as well
	}

	private void createTextBox() {
		// The editor is created on first use and gets the real value, not the asterisks.
		final String content = masked ? secretText : text;
		textBox = new TextBox(title, content, maxSize, constraints);
		textBox.addCommand(Navigator.okCommand);
		// A read-only editor gets only the ok command, so leaving it never commits text.
		if (!readOnly) {
			textBox.addCommand(Navigator.cancelCommand);
		}

		textBox.setCommandListener(this);
	}

	/**
	 * Returns the current value of the item.
	 */
	public String getValue() {
		// Returns the real value, never null: "" stands in for a missing value.
		if (masked) {
			if (secretText == null) {
				return "";
			}
			return secretText;
		}
		if (text == null) {
			return "";
		}
		return text;
	}

	/**
	 * Updates the value of the item.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setValue(String value) {
		// Keeps an editor that is already open in step with the new value.
		if (textBox != null) {
			textBox.setString(value);
		}
		// For example, "1234" is stored in secretText and shown as "****". A null value stays null
		// in both.
		if (masked) {
			this.secretText = value;
			if (value != null) {
				final int length = value.length();
				final StringBuffer buffer = new StringBuffer(length);
				for (int i = 0; i < length; i++) {
					buffer.append('*');
				}
				value = buffer.toString();
			}
		}
		setText(value);
	}

	/**
	 * Returns the length of this item in characters.
	 */
	public int getLength() {
		// Counts the displayed text. For a masked field this equals the secret's length.
		if (text == null) {
			return 0;
		}
		return text.length();
	}

	/**
	 * Hook called after the editor commits, with the new length. It does nothing here.
	 */
	public void onCommit(int length) {
	}

	public void applyConstraints(int constraints) {
		this.constraints = constraints;
		final int basic = (constraints & TextField.CONSTRAINT_MASK);

		// readOnly follows the UNEDITABLE bit and decides whether the caret blinks and whether
		// edits commit.
		readOnly = (constraints & TextField.UNEDITABLE) == TextField.UNEDITABLE;

		if (textBox != null) {
			textBox.setConstraints(constraints);
		}
	}

	public void paintContent(final int x, int y, final int left, int right, final Graphics g) {
		super.paintContent(x, y, left, right, g);

		// Read-only or hidden fields draw no caret.
		if (readOnly || !shown) {
			// when in view mode, we totally depend on the text item to paint
			// us.
			return;
		}
		if (cursorVisible && shown) {
			g.setColor(color);
			int caretX;
			if (centeredX) {
				// For example, left 10, right 110 and contentWidth 40 give 10 + 50 +
				// 20 + 2 = 82.
				caretX = left + ((right - left) >> 1) + (contentWidth >> 1) + 2;
			} else if (rightAligned) {
				caretX = right;
			} else {
				caretX = x + contentWidth + 2;
			}
			g.drawLine(caretX, y, caretX, y + getLineHeight());
		}
	}

	protected void layoutContent(int firstLineWidth, int lineWidth) {
		owner = getOwner();
		super.layoutContent(firstLineWidth, lineWidth);
		if (font == null) {
			font = Font.getDefaultFont();
		}

		// Width is never below preferredWidth.
		if (contentWidth < preferredWidth) {
			contentWidth = preferredWidth;
		}
		// Height below minHeight becomes minHeight, even if that is under one line. Otherwise it
		// is raised to at least one line.
		if (contentHeight < minHeight) {
			contentHeight = minHeight;
		} else if (contentHeight < getLineHeight()) {
			contentHeight = getLineHeight();
		}
	}

	public void applyStyle(ComponentAttributes style) {
		super.applyStyle(style);
		if (font == null) {
			font = Font.getDefaultFont();
		}
	}

	public void animate(long t, BoundingBox damage) {
		super.animate(t, damage);
	}

	/**
	 * Returns true only when the caret flips, at most once every 500 ms, so a repaint is asked for
	 * only on change. Hidden, read-only or non-blinking fields never flip.
	 */
	public boolean animate() {
		if (!shown) {
			return false;
		}
		final long t = System.currentTimeMillis();
		if (blinkEnabled && !readOnly) {
			final long blinkDiff = t - lastBlinkTime;
			if (blinkDiff > 500) {
				lastBlinkTime = t;
				cursorVisible = !cursorVisible;
				return true;
			}
		}
		return false;

	}

	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		consumed = false;
		// a game action only opens the editor when it comes from its own number key
		if (gameAction == Canvas.UP && keyCode != Canvas.KEY_NUM2
				|| (gameAction == Canvas.DOWN && keyCode != Canvas.KEY_NUM8)
				|| (gameAction == Canvas.LEFT && keyCode != Canvas.KEY_NUM4)
				|| (gameAction == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6)
				|| (gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5)
				|| owner.isKeyBlocked(keyCode, gameAction)) {
			return false;
		}
		// Printable codes (32 and up), 8, -8 and keys the owner accepts open the editor.
		if (keyCode >= 32 || keyCode == -8 || keyCode == 8 || getOwner().isFireKey(keyCode, gameAction)) {
			showTextBox();
			return true;
		}
		return false;
	}

	protected boolean handlePointerPressed(int x, int y) {
		if (containsPointInBounds(x, y)) {
			// A press only marks the item. The editor opens on release.
			return markPressed();
		}
		return false;
	}

	protected boolean handlePointerReleased(int x, int y) {
		if (containsPointInBounds(x, y)) {
			clearPressed();
			// A release inside the bounds opens the editor even if the press happened elsewhere.
			showTextBox();
			return true;
		}
		return false;
	}

	private void showTextBox() {
		if (textBox == null) {
			createTextBox();
		}
		// The current screen becomes the owner, so commandAction returns there when the editor
		// closes.
		if (Navigator.currentScreen != null) {
			owner = Navigator.currentScreen;
		} else if (owner == null) {
			owner = getOwner();
		}
		Navigator.show(Navigator.display, textBox);
	}

	public void commandAction(Command c, Displayable d) {
		// Back resets the editor to the value (a password's real text, not its asterisks) and
		// leaves the value unchanged.
		if (c == Navigator.cancelCommand) {
			textBox.setString(getValue());
		} else if (!readOnly) {
			// Any other command commits, but only for editable fields.
			setValue(textBox.getString());
			onCommit(getLength());
			notifyStateChanged();
		}
		// Every command ends by returning to the owner.
		Navigator.show(Navigator.display, owner);
	}

	protected void onAttach() {
		super.onAttach();
	}

	protected ComponentAttributes activate(ComponentAttributes attr, int oldState) {
		return super.activate(attr, oldState);
	}

}
