/*
 * Holds the layout and state shared by screen components. Margins and flags are copied from
 * ComponentAttributes when the component is entered or left, and those calls also set the active
 * flag. animate adds the rectangle of the bound ScreenItem to a BoundingBox. Rendering a
 * background or border just delegates painting of the given rectangle to it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base for visual state tied to a form item. Because hasContent() returns false here, the base
 * animate never touches the bound.
 */
public abstract class Widget
{
    protected int    posX, posY;

    /*
     * Margins top left
     */
    protected int    offsetX, offsetY;

    protected boolean        active;
    protected boolean        highlighted;
    protected int            flags;
    protected boolean scrollable;
    protected transient ScreenItem item;

    public void enter(ComponentAttributes attr, int lookup)
    {
        // The lookup argument is not read; null attributes keep the current margins and flags.
        active = true;
        if (attr != null)
        {
            applyState(attr);
        }
    }

    protected void leave(ComponentAttributes attr)
    {
        active = false;

        if (attr != null)
        {
            applyState(attr);
        }
    }

    protected void applyState(ComponentAttributes state)
    {
        offsetY = state.marginTop;
        offsetX = state.marginLeft;
        flags = state.flags;

        // Both low bits set means scrollable and never highlighted; otherwise the bit with value 2
        // alone sets highlighted. Flags 3 give scrollable, 2 or 6 highlighted, and 1 neither.
        if ((flags & 3) == 3)
        {
            scrollable = true;
            highlighted = false;
        }
        else
        {
            scrollable = false;

            if ((flags & 2) == 2)
            {
                highlighted = true;
            }
            else
            {
                highlighted = false;
            }
        }
    }

    public void animate(long now, BoundingBox bound)
    {
        if (hasContent())
        {
            addItemRegion(item, bound);
        }
    }

    protected void addItemRegion(ScreenItem item, BoundingBox bound)
    {
        // Uses the item's absolute position, so item must be set and placed before a subclass
        // makes hasContent return true.
        bound.include(item.getAbsoluteX(), item.getAbsoluteY(), item.itemWidth,
                item.itemHeight);
    }

    public boolean hasContent()
    {
        return false;
    }

    public void update()
    {

    }

    public void tick()
    {

    }


    public boolean pointerPressed(int x, int y)
    {
        return false;
    }

    protected boolean contains(int x, int y)
    {
        return false;
    }

    public void render(Background background, int x, int y,
            int width, int height, Graphics g)
    {
        background.paint(x, y, width, height, g);
    }

    public void render(Border border, int x, int y,
            int width, int height, Graphics g)
    {
        border.paint(x, y, width, height, g);
    }
}
