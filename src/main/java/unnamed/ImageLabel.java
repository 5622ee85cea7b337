/*
 * Draws an image or, when there is no image, a text line in the style's colour and font.
 * layoutContent measures the content and, when the image is wider than the line, caps contentWidth
 * and records the excess in overflowWidth. While there is an overflow, the key and pointer
 * handlers move scrollOffset within -overflowWidth..0, and paintContent shifts the image by that
 * offset inside a clip. applyStyle must supply the colour and font used for the text case.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageLabel extends ScreenItem {

    private Image image;
    private String text;
    private int textColor;
    private Font font;
    private int topOffset;

    /**
     * -1 means no override. Any other value replaces the measured content height in layoutContent.
     */
    private int fixedHeight = -1;
    /**
     * Horizontal shift applied to the image while painting. The scroll handlers keep it between
     * -overflowWidth and 0.
     */
    private int scrollOffset;
    /**
     * Number of pixels by which the image exceeds the line width. 0 means the image fits and
     * scrolling is off.
     */
    private int overflowWidth;

    public ImageLabel(String label, Image image, int layout, String altText, ComponentAttributes attrs) {
        this(label, image, layout, altText, 0, attrs);
    }

    public ImageLabel(String label, Image image, int layout, String altText, int appearanceMode, ComponentAttributes attrs) {
        super(label, layout, appearanceMode, attrs);
        this.image = image;
        this.text = altText;
    }

    public void paintContent(int x, int y, int left, int right, Graphics g) {
        if (this.image != null) {
            int lastClipH = 0;
            int lastClipW = 0;
            int lastClipY = 0;
            int lastClipX = 0;

            // an image wider than the item is clipped and scrolled horizontally
            if (this.overflowWidth != 0) {
                // The current clip is saved because clipRect only narrows it. It is restored after
                // drawing so later painting is not cut to this item.
                lastClipX = g.getClipX();
                lastClipY = g.getClipY();
                lastClipW = g.getClipWidth();
                lastClipH = g.getClipHeight();
                // The clip starts at the unshifted x and spans the capped contentWidth, so only a
                // window of the shifted image shows.
                g.clipRect(x, lastClipY, this.contentWidth, lastClipH);
            }

            y += this.topOffset;
            x += this.scrollOffset;
            if (this.fillWidth) {
                if (this.centeredX) {
                    // The centre anchor lies halfway between x and right: for example, x 10 and
                    // right 230 give 120, with any scroll shift already added to x.
                    g.drawImage(image, x + (right - x) / 2, y, Graphics.HCENTER | Graphics.TOP);
                } else if (this.rightAligned) {
                    g.drawImage(image, right, y, Graphics.RIGHT | Graphics.TOP);
                } else {
                    g.drawImage(image, x, y, Graphics.LEFT | Graphics.TOP);
                }
            } else {
                g.drawImage(image, x, y, Graphics.LEFT | Graphics.TOP);
            }

            if (this.overflowWidth != 0) {
                g.setClip(lastClipX, lastClipY, lastClipW, lastClipH);
            }

        } else if (this.text != null) {
            g.setColor(this.textColor);
            g.setFont(this.font);
            g.drawString(this.text, x, y, Graphics.LEFT | Graphics.TOP);
        }
    }

    protected void layoutContent(int firstLineWidth, int lineWidth) {
        // Reset first, so a new layout with enough width turns scrolling off.
        this.overflowWidth = 0;

        if (this.image != null) {
            this.contentHeight = this.image.getHeight();
            this.contentWidth = this.image.getWidth();
            // Example: a 300 px image in 240 px gives overflowWidth 60, contentWidth 240 and a
            // scroll range of -60 to 0.
            if (this.contentWidth > lineWidth) {
                this.overflowWidth = (this.contentWidth - lineWidth);
                this.contentWidth = lineWidth;
                this.appearanceMode = 3;
            }

        } else if (this.text != null) {
            if (this.font == null) {
                // Text without a styled font falls back to the default font for measuring and
                // painting.
                this.font = Font.getDefaultFont();
            }
            this.contentHeight = this.font.getHeight();
            this.contentWidth = this.font.stringWidth(this.text);
        } else {
            this.contentHeight = 0;
            this.contentWidth = 0;
        }

        if (this.fixedHeight != -1) {
            this.contentHeight = this.fixedHeight;
        }
    }

    public void applyStyle(ComponentAttributes attrs) {
        super.applyStyle(attrs);
        this.textColor = attrs.getColor();
        this.font = attrs.font;
    }

    /**
     * Game action RIGHT (other than key 6) scrolls left in 10 px steps and LEFT (other than key 4)
     * scrolls back toward 0. Events arriving at a limit, or with no overflow, go to super.
     */
    protected boolean handleKeyPressed(int keyCode, int gameAction) {
        if (this.overflowWidth != 0) {
            int newXoffset;
            if ((gameAction == Canvas.RIGHT) && (keyCode != Canvas.KEY_NUM6)) {
                // Scrolls only while not already at -overflowWidth. For example, with an overflow
                // of 60, an offset of -55 would step to -65 and is clamped to -60.
                if (this.scrollOffset + this.overflowWidth > 0) {
                    newXoffset = this.scrollOffset - 10;
                    if (newXoffset + this.overflowWidth < 0) {
                        newXoffset = -this.overflowWidth;
                    }
                    this.scrollOffset = newXoffset;
                    return true;
                }

            } else if ((gameAction == Canvas.LEFT) && (keyCode != Canvas.KEY_NUM4)
                    && (this.scrollOffset < 0)) {
                newXoffset = this.scrollOffset + 10;
                if (newXoffset > 0) {
                    newXoffset = 0;
                }
                this.scrollOffset = newXoffset;
                return true;
            }

        }

        return super.handleKeyPressed(keyCode, gameAction);
    }

    protected boolean handlePointerPressed(int x, int y) {
        if (this.overflowWidth != 0) {
            // A tap shifts the image by its distance from the content centre, so tapping right of
            // centre scrolls left. For example, contentWidth 240, offset 0 and x 200 give -80,
            // which is clamped to -60 when the overflow is 60.
            int newXoffset = this.scrollOffset + ((this.contentWidth >> 1) - x);
            if (newXoffset + this.overflowWidth < 0) {
                newXoffset = -this.overflowWidth;
            } else if (newXoffset > 0) {
                newXoffset = 0;
            }
            this.scrollOffset = newXoffset;
            return true;
        }
        return super.handlePointerPressed(x, y);
    }
}
