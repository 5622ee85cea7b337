/*
 * Text item that draws an optional image at its left and lays the text out in the width left over.
 * Layout and paint shift the text by the same amount.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A text item with an optional image on its left.
 */
public class IconItem extends TextItem {
    /**
     * Gap between the image and the text.
     */
    public int insetLeft = 2;
    private Image image;

    public IconItem(String text, Image image, ComponentAttributes style) {
        super(null, text, style);
        this.image = image;
    }

    protected void layoutContent(int firstLineWidth, int lineWidth) {
        if (this.image == null) {
            super.layoutContent(firstLineWidth, lineWidth);
            return;
        }
        // With a 16-pixel-wide image and insetLeft 2, the text gets 18 pixels less per line, the
        // width gains 18 back, and a 16-high image beside 12-high text makes the height 16.
        int imageWidth = this.image.getWidth() + this.insetLeft;
        super.layoutContent(firstLineWidth - imageWidth, lineWidth - imageWidth);
        this.contentWidth += imageWidth;
        this.contentHeight = Math.max(this.contentHeight, this.image.getHeight());
    }

    protected void paintContent(int x, int y, int left, int right, Graphics g) {
        if (this.image != null) {
            // The image is anchored at the top-left of the content, so it is not centred
            // vertically against taller text.
            g.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
            x += this.image.getWidth() + this.insetLeft;
            left += this.image.getWidth() + this.insetLeft;
        }
        super.paintContent(x, y, left, right, g);
    }
}
