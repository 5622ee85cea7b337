package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text item. In locale fa_IR the text comes already shaped, visually ordered and wrapped with
 * '\n' by PersianText, so it is drawn right-aligned with the bitmap font the style names. Any
 * other locale uses the device font and StringUtils.wrapText.
 */
public class TextItem extends ScreenItem {
    public String text;
    public int color;
    public Font font;
    private String[] lines;
    private ImageTextLayout bitmapText;

    public TextItem(String label, String text, ComponentAttributes style) {
        this(label, text, 0, style);
    }

    public TextItem(String label, String text, int appearanceMode, ComponentAttributes style) {
        super(label, 0, appearanceMode, style);
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
        this.invalidateLayout();
    }

    public String getText() {
        return this.text;
    }

    public int getLineHeight() {
        if (this.font == null) {
            this.font = Font.getDefaultFont();
        }
        return this.font.getHeight();
    }

    public void applyStyle(ComponentAttributes style) {
        super.applyStyle(style);
        this.color = style.getColor();
        this.font = style.font;
    }

    protected void layoutContent(int firstLineWidth, int lineWidth) {
        this.bitmapText = null;
        this.lines = null;
        if (this.text == null || this.text.length() == 0) {
            this.contentWidth = 0;
            this.contentHeight = 0;
            return;
        }

        if ("fa_IR".equals(LocaleSettings.getLocale())) {
            String path = this.style == null ? null : this.style.getStringValue(Navigator.FONT_FILE);
            // PersianText has wrapped the text already, so this wrap only sets gap and alignment.
            this.bitmapText = BitmapFont.forPath(path == null ? "/T13W.bmf" : path).createRenderer(this.text);
            this.bitmapText.wrap(10000, 10000, 2, Graphics.RIGHT);
            this.contentWidth = this.bitmapText.getMaxLineWidth();
            this.contentHeight = this.bitmapText.getTotalHeight();
            return;
        }

        int lineHeight = this.getLineHeight();
        this.lines = StringUtils.wrapText(this.text, this.font, firstLineWidth, lineWidth);
        int width = 0;
        for (int i = 0; i < this.lines.length; i++) {
            width = Math.max(width, this.font.stringWidth(this.lines[i]));
        }
        this.contentWidth = width;
        this.contentHeight = this.lines.length * lineHeight;
    }

    protected void paintContent(int x, int y, int left, int right, Graphics g) {
        g.setColor(this.color);
        if (this.bitmapText != null) {
            // Right-aligned to the available right edge, or to the content box when centred.
            this.bitmapText.draw(this.centeredX ? x + this.contentWidth : right, y, g);
        } else if (this.lines != null) {
            g.setFont(this.font);
            for (int i = 0; i < this.lines.length; i++) {
                g.drawString(this.lines[i], x, y, Graphics.TOP | Graphics.LEFT);
                y += this.font.getHeight();
            }
        }
    }
}
