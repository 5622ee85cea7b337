package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A container that stacks its items from top to bottom, keeps one of them focused and scrolls
 * vertically. ChoiceMenu overrides its key, pointer and command handlers.
 */
public class ItemContainer extends ScreenItem {
    public ObjectList items = new ObjectList();
    public int focusedIndex = -1;
    public ScreenItem focusedItem;
    public boolean pendingUpdate;
    public int pendingIndex;
    /**
     * Vertical scroll offset, zero or negative.
     */
    public int scrollY;
    public Image titleImage;
    private ComponentAttributes focusedStyle;

    /**
     * focusFirst and height are not used: the first focusable item gets the focus when shown.
     */
    public ItemContainer(String label, boolean focusFirst, ComponentAttributes style, int height) {
        super(label, 0, 0, style);
    }

    public void addItem(ScreenItem item) {
        this.items.add(item);
        item.parent = this;
        this.invalidateLayout();
    }

    public ScreenItem getItemAt(int index) {
        return (ScreenItem) this.items.get(index);
    }

    public void removeItem(int index) {
        ScreenItem item = this.getItemAt(index);
        this.items.remove(item);
        item.parent = null;
        if (item == this.focusedItem) {
            this.focusItem(-1, null, 0);
            if (this.shown) {
                this.focusNext(index - 1, 1);
            }
        } else if (index < this.focusedIndex) {
            this.focusedIndex--;
        }
        this.invalidateLayout();
    }

    public void clearItems() {
        this.focusItem(-1, null, 0);
        this.items.clear();
        this.scrollY = 0;
        this.invalidateLayout();
    }

    /**
     * Moves the focus, giving the new item its own style again through activate, and scrolls it
     * into view.
     */
    public void focusItem(int index, ScreenItem item, int direction) {
        if (item != this.focusedItem) {
            if (this.focusedItem != null) {
                this.focusedItem.deactivate(this.focusedStyle);
            }
            if (item != null) {
                this.focusedStyle = item.activate(item.style, direction);
            }
        }
        this.focusedIndex = index;
        this.focusedItem = item;
        if (this.layoutValid) {
            this.scrollToFocus();
        }
        this.requestRepaint();
    }

    /**
     * Focuses the first focusable item after index in the given direction. Returns false when
     * there is none.
     */
    private boolean focusNext(int index, int direction) {
        for (int i = index + direction; i >= 0 && i < this.items.size(); i += direction) {
            if (this.getItemAt(i).appearanceMode != 0) {
                this.focusItem(i, this.getItemAt(i), direction);
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the screen is shown: a pending or the first focusable item gets the focus.
     */
    public void showNotify(ComponentAttributes attrib, boolean removeAll) {
        this.shown = true;
        if (this.pendingUpdate && this.pendingIndex < this.items.size()) {
            this.pendingUpdate = false;
            this.focusItem(this.pendingIndex, this.getItemAt(this.pendingIndex), 0);
        } else if (this.focusedItem == null) {
            this.focusNext(-1, 1);
        }
    }

    private int viewHeight() {
        ActiveScreen screen = this.getOwner();
        return screen == null ? 0 : screen.getAvailableHeight();
    }

    private void scrollToFocus() {
        ScreenItem item = this.focusedItem;
        if (item != null) {
            int view = this.viewHeight();
            if (item.posY + item.itemHeight + this.scrollY > view) {
                this.scrollY = view - item.posY - item.itemHeight;
            }
            if (item.posY + this.scrollY < 0) {
                this.scrollY = -item.posY;
            }
        }
    }

    /**
     * Scrolls by delta pixels within the content. Returns false when nothing moved.
     */
    public boolean scroll(int delta) {
        int y = this.scrollY + delta;
        if (y < this.viewHeight() - this.itemHeight) {
            y = this.viewHeight() - this.itemHeight;
        }
        if (y > 0) {
            y = 0;
        }
        boolean moved = y != this.scrollY;
        this.scrollY = y;
        return moved;
    }

    /**
     * The next focusable item is taken, and scrolled into view, when it is the next row or part of
     * it is in view; otherwise the view scrolls a third of its height first, so long texts can be read.
     */
    private boolean moveFocus(int direction) {
        int view = this.viewHeight();
        for (int i = this.focusedIndex + direction; i >= 0 && i < this.items.size(); i += direction) {
            ScreenItem item = this.getItemAt(i);
            if (item.appearanceMode != 0) {
                if (i == this.focusedIndex + direction
                        || (direction > 0 ? item.posY + this.scrollY < view : item.posY + item.itemHeight + this.scrollY > 0)) {
                    this.focusItem(i, item, direction);
                    this.scrollToFocus();
                    return true;
                }
                break;
            }
        }
        return this.scroll(-direction * (view / 3 + 1));
    }

    protected boolean handleKeyPressed(int keyCode, int gameAction) {
        if (this.focusedItem != null && this.focusedItem.handleKeyPressed(keyCode, gameAction)) {
            return true;
        }
        if (gameAction == Canvas.DOWN && keyCode != Canvas.KEY_NUM8) {
            return this.moveFocus(1);
        }
        if (gameAction == Canvas.UP && keyCode != Canvas.KEY_NUM2) {
            return this.moveFocus(-1);
        }
        return false;
    }

    protected boolean handleKeyReleased(int keyCode, int gameAction) {
        return this.focusedItem != null && this.focusedItem.handleKeyReleased(keyCode, gameAction);
    }

    /**
     * x and y are relative to this container; a tap focuses the item under it.
     */
    protected boolean handlePointerPressed(int x, int y) {
        x -= this.innerX;
        y -= this.innerY + this.scrollY;
        for (int i = 0; i < this.items.size(); i++) {
            ScreenItem item = this.getItemAt(i);
            if (this.isPointOver(x, y, item)) {
                if (item.appearanceMode != 0) {
                    this.focusItem(i, item, 0);
                }
                return item.handlePointerPressed(x - item.posX, y - item.posY);
            }
        }
        return false;
    }

    protected boolean handlePointerReleased(int x, int y) {
        ScreenItem item = this.focusedItem;
        if (item == null || this.handleRelease(x, y)) {
            return false;
        }
        return item.handlePointerReleased(x - this.innerX - item.posX, y - this.innerY - this.scrollY - item.posY);
    }

    /**
     * Ends a pointer drag. There is no dragging here, so it never consumes the release.
     */
    protected boolean handleRelease(int x, int y) {
        return false;
    }

    /**
     * PaintableItem reports a shrunk item here. The screen is painted whole after each layout, so
     * nothing is left to do.
     */
    protected void paintBox(int x, int y, int top, int width, int height) {
    }

    protected void layoutContent(int firstLineWidth, int lineWidth) {
        int y = 0;
        for (int i = 0; i < this.items.size(); i++) {
            ScreenItem item = this.getItemAt(i);
            item.posX = 0;
            item.posY = y;
            y += item.getMinHeight(lineWidth, lineWidth);
        }
        this.contentWidth = lineWidth;
        this.contentHeight = y;
        this.scrollToFocus();
        if (this.pendingUpdate && this.shown && this.pendingIndex < this.items.size()) {
            this.pendingUpdate = false;
            this.focusItem(this.pendingIndex, this.getItemAt(this.pendingIndex), 0);
        }
    }

    /**
     * The focused item gets a highlight behind it and input fields a frame.
     */
    protected void paintContent(int x, int y, int left, int right, Graphics g) {
        y += this.scrollY;
        int clipTop = g.getClipY();
        int clipBottom = clipTop + g.getClipHeight();
        for (int i = 0; i < this.items.size(); i++) {
            ScreenItem item = this.getItemAt(i);
            int itemY = y + item.posY;
            if (itemY > clipBottom || itemY + item.itemHeight < clipTop) {
                continue;
            }
            if (item == this.focusedItem) {
                g.setColor(0xc8dcff);
                g.fillRect(left, itemY, right - left, item.itemHeight);
            }
            if (item instanceof InputField) {
                g.setColor(0x808080);
                g.drawRect(left, itemY, right - left - 1, item.itemHeight - 1);
            }
            item.paint(x + item.posX, itemY, left, right, g);
        }
    }

    public void animate(long time, BoundingBox bbox) {
        super.animate(time, bbox);
        if (this.focusedItem != null) {
            this.focusedItem.animate(time, bbox);
        }
    }
}
