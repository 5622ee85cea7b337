package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base for items that measure and paint their own content. This class clips and translates for
 * painting, and routes keys and pointers to the on* hooks. It falls back to ScreenItem handling
 * when a hook requested no repaint and the item is selectable.
 */
public abstract class PaintableItem extends ScreenItem {

    /**
     * Fetched once and set before every paintContent call, so a font set by a hook does not carry
     * over.
     */
    private static final Font defaultFont = Font.getDefaultFont();
    /**
     * Set by requestRepaint and repaintRegion. It is cleared before each hook call, so a repaint
     * request made by the hook marks the event as consumed.
     */
    protected boolean handled;
    private int savedClipWidth;
    private int savedClipHeight;
    private boolean hasExtraClip;
    private int[] clipBuffer = new int[4];
    protected boolean clipDisabled;

    protected PaintableItem(final String title) {
        this(title, null);
    }

    protected PaintableItem(final String title, final ComponentAttributes style) {
        super(title, 0, 3, style);
        clipBuffer = new int[4];
    }

    protected abstract void paintContent(Graphics g, int contentWidth, int contentHeight);

    protected abstract int measureWidth(int proposedWidth);

    protected abstract int measureHeight(int calculatedWidth);

    protected boolean onClipKey(int keyCode, int viewportWidth, int viewportHeight, int[] buffer) {
        return false;
    }

    protected void onSetup() {
    }

    protected void onKeyPressed(int keyCode) {
    }

    protected void onKeyReleased(int keyCode) {
    }

    protected void onKeyHeld(int keyCode) {
    }

    protected void onPointerPress(int x, int y) {
    }

    protected void onPointerRelease(int x, int y) {
    }

    protected void onSizeLimited(int contentWidth, int contentHeight) {
    }

    protected final void requestRedraw() {
        invalidateLayout();
    }

    /**
     * The unconstrained width is kept as minWidth and capped at the available width. For example,
     * a measured 240 with firstLineWidth 200 gives a content width of 200 and triggers onSizeLimited.
     */
    protected void layoutContent(int firstLineWidth, int lineWidth) {
        boolean widthConstrained = false;
        int proposedWidth = measureWidth(-1);
        this.minWidth = proposedWidth;

        if (proposedWidth > firstLineWidth) {
            proposedWidth = firstLineWidth;
            widthConstrained = true;
        }

        int measuredHeight = measureHeight(proposedWidth);
        preferredHeight = measuredHeight;

        if (widthConstrained) {
            onSizeLimited(proposedWidth, measuredHeight);
        }

        // Content shorter than the previous contentHeight makes a ItemContainer parent paint a box at
        // posY with the new size.
        if (contentHeight > measuredHeight && parent instanceof ItemContainer) {
            ((ItemContainer) parent).paintBox(0, 0, posY, proposedWidth, measuredHeight);
        }

        // Must come after the comparison above, which needs the previous height.
        contentWidth = proposedWidth;
        contentHeight = measuredHeight;
    }

    protected void paintContent(int offsetX, int offsetY, int left, int right, Graphics g) {
        int prevClipX = g.getClipX();
        int prevClipY = g.getClipY();
        // Kept in fields because activate passes the size of the last painted clip to onClipKey.
        savedClipWidth = g.getClipWidth();
        savedClipHeight = g.getClipHeight();

        if (!clipDisabled) {
            g.clipRect(offsetX, offsetY, contentWidth, contentHeight);
        }
        // Hooks paint from 0,0 with black, solid stroke and the default font.
        g.translate(offsetX, offsetY);
        g.setColor(0);
        g.setStrokeStyle(Graphics.SOLID);
        g.setFont(defaultFont);

        paintContent(g, contentWidth, contentHeight);

        // The translation is undone before setClip, so the clip saved in untranslated coordinates
        // is restored in the same system.
        g.translate(-offsetX, -offsetY);
        if (!clipDisabled) {
            g.setClip(prevClipX, prevClipY, savedClipWidth, savedClipHeight);
        }
    }

    protected void deactivate(ComponentAttributes style) {
        super.deactivate(style);
        onSetup();
    }

    protected ComponentAttributes activate(ComponentAttributes style, int uiKey) {
        // The answer for the activating key decides whether handleKeyPressed tries the clip path at all.
        hasExtraClip = onClipKey(uiKey, savedClipWidth, savedClipHeight, clipBuffer);

        return super.activate(style, uiKey);
    }

    protected boolean handleKeyPressed(int keyCode, int gameAction) {
        // a direction given by a key other than the matching numeric key
        if (hasExtraClip
                && ((gameAction == Canvas.UP && keyCode != Canvas.KEY_NUM2)
                || (gameAction == Canvas.LEFT && keyCode != Canvas.KEY_NUM4)
                || (gameAction == Canvas.DOWN && keyCode != Canvas.KEY_NUM8)
                || (gameAction == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6))) {
            // The buffer is reset to the full content area before each call. On a true result its
            // four values become the visible area fields, and the key counts as consumed.
            clipBuffer[0] = 0;
            clipBuffer[1] = 0;
            clipBuffer[2] = contentWidth;
            clipBuffer[3] = contentHeight;

            if (onClipKey(gameAction, savedClipWidth, savedClipHeight, clipBuffer)) {
                visibleX = clipBuffer[0];
                visibleY = clipBuffer[1];
                visibleWidth = clipBuffer[2];
                visibleHeight = clipBuffer[3];

                return true;
            }
        }

        handled = false;
        onKeyPressed(keyCode);

        if (!handled && appearanceMode != 0) {
            return super.handleKeyPressed(keyCode, gameAction);
        }

        return true;
    }

    protected boolean handleKeyRepeated(int keyCode, int gameAction) {
        handled = false;
        onKeyHeld(keyCode);

        if (!handled && appearanceMode != 0) {
            return super.handleKeyRepeated(keyCode, gameAction);
        }

        return true;
    }

    protected boolean handleKeyReleased(int keyCode, int gameAction) {
        handled = false;
        onKeyReleased(keyCode);

        if (!handled && appearanceMode != 0) {
            return super.handleKeyReleased(keyCode, gameAction);
        }

        return true;
    }

    /**
     * Only points inside the content area are handled, and the hook gets them relative to innerX
     * and innerY. It returns true if the hook requested a repaint or the item is not selectable.
     */
    protected boolean handlePointerPressed(int x, int y) {
        if (!containsContent(x, y)) {
            return false;
        }

        int localX = x - innerX;
        int localY = y - innerY;

        handled = false;
        onPointerPress(localX, localY);

        return handled || appearanceMode == 0;
    }

    protected boolean handlePointerReleased(int x, int y) {
        if (!containsContent(x, y)) {
            return false;
        }

        int localX = x - innerX;
        int localY = y - innerY;

        handled = false;
        onPointerRelease(localX, localY);

        return handled || appearanceMode == 0;
    }

    /**
     * Key 113 sets clipDisabled. Key 197 true gives focusMode 0, and false gives 3. An absent key
     * keeps the current value.
     */
    public void applyStyle(ComponentAttributes ca) {
        super.applyStyle(ca);
        Boolean clip = ca.getBooleanValue(113);

        if (clip != null) {
            clipDisabled = clip.booleanValue();
        }

        Boolean selectableVal = ca.getBooleanValue(197);
        if (selectableVal != null) {
            if (selectableVal.booleanValue()) {
                appearanceMode = 0;
            } else {
                appearanceMode = 3;
            }
        }
    }

    /**
     * Marks the current event as handled before delegating.
     */
    protected void requestRepaint() {
        handled = true;
        super.requestRepaint();
    }

    protected void repaintRegion(int x, int y, int width, int height) {
        handled = true;
        super.repaintRegion(x, y, width, height);
    }
}
