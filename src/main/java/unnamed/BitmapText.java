/*
 * Lays out text in one fixed bitmap font at size 30 within a 500 by 500 area, then draws the
 * layout and measures its width. Each call to render replaces the layout that draw and getWidth
 * use.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class BitmapText
{


    private final BitmapFont font = BitmapFont.forPath("/T13W.bmf");
    private ImageTextLayout textImage;
    private final int fontSize = 30;
    private final int maxWidth = 500;
    private final int maxHeight = 500;

    public BitmapText(String text, int align)
    {
        render(text, align);
    }

    public BitmapText(String text)
    {
        // Uses alignment value 4 when the caller gives none.
        render(text, 4);
    }

    public void render(String text, int align)
    {
        textImage = font.createRenderer(text);
        textImage.wrap(maxWidth, maxHeight, fontSize, align);
    }

    public void draw(int x, int y, Graphics g)
    {
        textImage.draw(x, y, g);
    }

    public int getWidth()
    {
        // The width is the sum of every entry returned by getCellWidths for the current layout.
        byte cellWidths[] = textImage.getCellWidths();
        int width = 0;
        for (int i = 0; i < cellWidths.length; i++)
            width += cellWidths[i];

        return width;
    }
}
