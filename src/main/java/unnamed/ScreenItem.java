/*
 * Base for custom screen items that lay themselves out and paint themselves. layout() applies the
 * pending style, lays out the label, asks the subclass for its content size through layoutContent,
 * and caches the outer size and background box. paint() lays out again when needed, draws the
 * label, shifts for alignment, draws background and border, and hands the content box to
 * paintContent. Commands live on each item: requestFocus gathers them from the item and its
 * ancestors into one shared list for the owner screen. Key and pointer releases run the default
 * command or the cancel command. Screen positions come from summing posX and innerX (posY and
 * innerY) up the parent chain.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

/**
 * Base for form items: an optional label, a frame taken from a style (padding, border, margin),
 * commands, and key and pointer focus handling. layoutValid is true once layout has run and its
 * sizes are cached. Clearing it forces the next layout.
 */
public abstract class ScreenItem {
    /**
     * Outer size from layout(): frame, content and label together. getMinWidth and getMinHeight
     * return these cached values.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Zero makes the item ignore the fire key in handleKeyPressed and handleKeyReleased;
     * addCommand raises 0 to 1, so an item that gets commands becomes pressable.
     */
    public int appearanceMode;
    /**
     * Set by activate and cleared by deactivate. While true, addCommand republishes the command
     * set to the screen, and removeCommand also removes the command from the owner screen.
     */
    public boolean shown;
    /**
     * Offset from the parent's inner origin; getAbsoluteX and getAbsoluteY add the ancestors'
     * offsets to it.
     */
    public int posX;
    public int posY;
    public Background backgroundPainter;
    /**
     * Set by markPressed on a fire press. handleKeyReleased needs it set before it runs a default
     * command. It is cleared on release, deactivate and onDetach.
     */
    protected boolean pressed;
    /**
     * Told of changes first in notifyStateChanged, before the screen.
     */
    private ItemChangeListener eventSink;

    protected ScreenItem(String label, int flags, int appearanceMode, ComponentAttributes style) {
        this.visibleX = -9999;
        this.labelStyle = Navigator.labelStyle;
        this.style = style;
        this.layoutFlags = flags;
        this.appearanceMode = appearanceMode;
        // A null or empty label creates no TextItem, so labelItem stays null and layout reserves
        // no label space.
        if (label != null && label.length() != 0) {
            this.setLabel(label);
        }

        // With a style given, styleApplied stays false, so the first layout() applies that style
        // through applyStyle.
        if (style == null) {
            this.layoutFlags = flags;
        } else {
            this.style = style;
            this.styleApplied = false;
        }

    }

    protected ScreenItem(ComponentAttributes style) {
        this(null, 0, 0, style);
    }

    protected ScreenItem() {
        this(null, 0, 0, null);
    }

    /**
     * Reuses the existing TextItem when there is one. Only a valid layout is cleared and
     * repainted; otherwise the next layout picks up the new text anyway.
     */
    public void setLabel(String text) {
        if (this.labelItem == null) {
            this.labelItem = new TextItem(null, text, this.labelStyle);
            // The parent link lets getAbsoluteX and getAbsoluteY recognize the label and measure
            // it from the parent's outer edge.
            this.labelItem.parent = this;
        } else {
            this.labelItem.setText(text);
        }

        if (this.layoutValid) {
            this.layoutValid = false;
            this.requestRepaint();
        }

    }

    public String getLabel() {
        return this.labelItem == null ? null : this.labelItem.getText();
    }

    /**
     * Does nothing when the flags are unchanged; otherwise it stores them, invalidates or applies
     * the pending style, and re-derives the alignment booleans.
     */
    public void setLayoutFlags(int newFlags) {
        if (newFlags != this.layoutFlags) {
            this.layoutFlags = newFlags;
            if (this.layoutValid) {
                this.layoutValid = false;
                this.requestRepaint();
            } else if (!this.styleApplied && this.style != null) {
                this.applyStyle(this.style);
                // applyStyle copies style.flags into layoutFlags, so the new flags are written
                // back afterwards to win over the style.
                this.layoutFlags = newFlags;
            }

            // CENTER is tested before RIGHT because, with the MIDP values, CENTER (3) includes the
            // RIGHT bit (2); testing RIGHT first would treat centered items as right-aligned.
            if ((newFlags & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER) {
                this.centeredX = true;
                this.rightAligned = false;
            } else {
                this.centeredX = false;
                if ((newFlags & Item.LAYOUT_RIGHT) == Item.LAYOUT_RIGHT) {
                    this.rightAligned = true;
                } else {
                    this.rightAligned = false;
                }
            }

            // EXPAND later makes layout() take the full lineWidth.
            if ((newFlags & Item.LAYOUT_EXPAND) == Item.LAYOUT_EXPAND) {
                this.fillWidth = true;
            } else {
                this.fillWidth = false;
            }
        }

    }

    /**
     * Marks the style applied, so layout() does not apply it again. baseStyle leaves the current layout
     * flags alone. While attached, a painter that changes is notified: the old one with onHide or
     * reset, the new one with onResize or update.
     */
    public void applyStyle(ComponentAttributes style) {
        this.layoutValid = false;
        this.styleApplied = true;
        this.style = style;
        if (style != Navigator.baseStyle) {
            // A non-base style replaces the flags wholesale, and alignment is re-derived in the
            // same CENTER-before-RIGHT order as setLayoutFlags.
            this.layoutFlags = style.flags;
            if ((this.layoutFlags & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER) {
                this.centeredX = true;
                this.rightAligned = false;
            } else {
                this.centeredX = false;
                if ((this.layoutFlags & Item.LAYOUT_RIGHT) == Item.LAYOUT_RIGHT) {
                    this.rightAligned = true;
                } else {
                    this.rightAligned = false;
                }
            }

            if ((this.layoutFlags & Item.LAYOUT_EXPAND) == Item.LAYOUT_EXPAND) {
                this.fillWidth = true;
            } else {
                this.fillWidth = false;
            }
        }

        // When not attached, no notification is sent here; onAttach later starts whichever
        // painters are stored at that point.
        if (this.attached) {
            if (this.backgroundPainter != style.background) {
                if (this.backgroundPainter != null) {
                    this.backgroundPainter.onHide();
                }

                if (style.background != null) {
                    style.background.onResize();
                }
            }

            if (this.borderPainter != style.border) {
                if (this.borderPainter != null) {
                    this.borderPainter.reset();
                }

                if (style.border != null) {
                    style.border.update();
                }
            }
        }

        // Stored only after the comparisons above, which need the old painters.
        this.backgroundPainter = style.background;
        this.borderPainter = style.border;
        // The frame thickness comes from the border painter's width. Without one it comes from
        // the background painter's borderWidth, and otherwise it is zero.
        if (this.borderPainter != null) {
            this.borderWidth = this.borderPainter.width;
        } else if (this.backgroundPainter != null) {
            this.borderWidth = this.backgroundPainter.borderWidth;
        } else {
            this.borderWidth = 0;
        }

        this.marginLeft = style.marginLeft;
        this.marginRight = style.marginRight;
        this.marginTop = style.marginTop;
        this.marginBottom = style.marginBottom;
        this.borderLeft = style.borderLeft;
        this.borderTop = style.borderTop;
        this.paddingLeft = style.paddingLeft;
        this.paddingRight = style.paddingRight;
        this.paddingTop = style.paddingTop;
        this.paddingBottom = style.paddingBottom;
        // The label style is always reset to Navigator.labelStyle and pushed down to an existing
        // label item.
        this.labelStyle = Navigator.labelStyle;
        if (this.labelItem != null) {
            this.labelItem.applyStyle(this.labelStyle);
        }

        // A non-null value under key 1 becomes the overrideStyle returned by getEffectiveStyle; a
        // null value leaves any earlier override in place.
        ComponentAttributes override = (ComponentAttributes)style.getValue(1);
        if (override != null) {
            this.overrideStyle = override;
        }

    }

    /**
     * The cache is reused only if the layout is valid and still fits lineWidth. For example, a
     * cached width of 150 with lineWidth 120 triggers a fresh layout. firstLineWidth plays no part
     * in the cache test.
     */
    public int getMinWidth(int firstLineWidth, int lineWidth) {
        if (this.layoutValid && this.itemWidth <= lineWidth) {
            return this.itemWidth;
        } else {
            this.layout(firstLineWidth, lineWidth);
            return this.itemWidth;
        }
    }

    /**
     * Same cache test as getMinWidth, keyed on itemWidth rather than height.
     */
    public int getMinHeight(int firstLineWidth, int lineWidth) {
        if (this.layoutValid && this.itemWidth <= lineWidth) {
            return this.itemHeight;
        } else {
            this.layout(firstLineWidth, lineWidth);
            return this.itemHeight;
        }
    }

    public void addCommand(Command cmd) {
        this.addCommand(cmd, null);
    }

    /**
     * The list is created on first use, and a command already present is ignored entirely.
     */
    public void addCommand(Command cmd, ComponentAttributes style) {
        if (this.commands == null) {
            this.commands = new ObjectList();
        }

        if (!this.commands.contains(cmd)) {
            this.commands.add(cmd);
            if (this.appearanceMode == 0) {
                this.appearanceMode = 1;
            }

            // While shown, requestFocus sends the whole command set, including the new one, to the
            // owner screen.
            if (this.shown) {
                this.requestFocus();
            }

            if (this.layoutValid) {
                this.requestRepaint();
            }
        }

    }

    public void removeCommand(Command cmd) {
        if (this.commands != null) {
            // The default is dropped even when cmd turns out not to be in the list.
            if (cmd == this.defaultCommand) {
                this.defaultCommand = null;
            }

            // Only an actual removal updates the owner screen and requests a repaint.
            if (this.commands.remove(cmd)) {
                if (this.shown) {
                    ActiveScreen form = this.getOwner();
                    if (form != null) {
                        form.removeCommand(cmd);
                    }
                }

                if (this.layoutValid) {
                    this.requestRepaint();
                }
            }
        }

    }

    /**
     * Items on a screen other than the one Navigator shows do not repaint.
     */
    protected void repaintIfCurrent() {
        ActiveScreen form = this.getOwner();
        if (form != null && form == Navigator.currentScreen) {
            form.repaint();
        }

    }

    /**
     * With a valid layout only the item's own box is repainted, starting one frame thickness left
     * of and above the absolute position. Margin 2, padding 3 and border 1 shift it by -6 on each
     * axis. Without a valid layout the whole screen repaints.
     */
    protected void requestRepaint() {
        if (this.layoutValid) {
            this.repaintRegion(-(this.marginLeft + this.paddingLeft + this.borderWidth), -(this.marginTop + this.paddingTop + this.borderWidth), this.itemWidth, this.itemHeight);
        } else {
            this.repaintIfCurrent();
        }

    }

    protected void repaintRegion(int x, int y, int width, int height) {
        ActiveScreen form = this.getOwner();
        if (form != null && form == Navigator.currentScreen) {
            // The region gets one extra pixel of height.
            form.repaint(x + this.getAbsoluteX(), y + this.getAbsoluteY(), width, height + 1);
        }

    }

    /**
     * Every ancestor is invalidated too, because their sizes include this item's. The label is
     * marked stale so layout() lays it out again, and the owner screen relays out before the
     * repaint.
     */
    public void invalidateLayout() {
        for(ScreenItem listener = this.parent; listener != null; listener = listener.parent) {
            listener.layoutValid = false;
        }

        this.layoutValid = false;
        if (this.labelItem != null) {
            this.labelItem.layoutValid = false;
        }

        ActiveScreen form = this.getOwner();
        if (form != null) {
            form.relayout();
        }

        // layoutValid is false now, so this refreshes the whole screen rather than just this item's
        // region.
        this.requestRepaint();
    }

    /**
     * Returns the first owner found walking up from this item, or null when no item in the chain
     * has one.
     */
    public ActiveScreen getOwner() {
        for(ScreenItem cls = this; cls != null; cls = cls.parent) {
            if (cls.owner != null) {
                return cls.owner;
            }
        }

        return null;
    }

    public void setCommandListener(ItemCommandHandler l) {
        this.commandListener = l;
    }

    /**
     * The old default is added again as an ordinary command, which is a no-op if it is still
     * listed. Passing null clears the default and keeps the old one as a plain command.
     */
    public void setDefaultCommand(Command cmd) {
        if (this.defaultCommand != null && cmd != this.defaultCommand) {
            this.addCommand(this.defaultCommand);
        }

        this.defaultCommand = cmd;
        if (cmd != null) {
            this.addCommand(cmd);
        }

    }

    /**
     * Exceptions from the item's own listener are swallowed so that the screen still hears of the
     * change. The current screen is told, or the owner when no screen is current.
     */
    public void notifyStateChanged() {
        if (this.eventSink != null) {
            try {
                this.eventSink.itemChanged(this);
            } catch (Exception ignored) {
            }
        }

        ActiveScreen screen = Navigator.currentScreen;
        if (screen == null) {
            screen = this.getOwner();
        }

        if (screen != null) {
            screen.notifyItemChanged(this);
        }

    }

    /**
     * Lays out again when stale or when the clip is narrower than the cached width; the first-line
     * width passed is the distance from viewportX to clipRight.
     */
    public void paint(int viewportX, int viewportY, int clipLeft, int clipRight, Graphics gfx) {
        int availableWidth = clipRight - clipLeft;
        if (!this.layoutValid || availableWidth < this.itemWidth) {
            this.layout(clipRight - viewportX, availableWidth);
        }

        // Bit 10 (1024) marks right-to-left. The alignment slack then also moves the content clip
        // edges (contentLeft/contentRight here), not just the paint origin.
        int isRightToLeft = (this.layoutFlags & 1024) == 1024 ? 1 : 0;
        int paintX = viewportX;
        int paintY = viewportY;
        int contentClipLeft = clipLeft;
        if (this.labelItem != null) {
            // An inline label is clipped to leave room for the content on its right, and the
            // content starts after the label's width; a stacked label pushes the content down by
            // its height.
            if (this.labelInline) {
                this.labelItem.paint(viewportX, viewportY, clipLeft, clipRight - (this.contentWidth + this.borderTop), gfx);
                paintX = viewportX + this.labelItem.itemWidth;
                paintY = viewportY;
                contentClipLeft = clipLeft + this.labelItem.itemWidth;
            } else {
                this.labelItem.paint(viewportX, viewportY, clipLeft, clipRight, gfx);
                paintY = viewportY + this.labelItem.itemHeight;
            }
        }

        int contentLeft = contentClipLeft + (this.paddingLeft + this.borderWidth + this.marginLeft);
        int contentRight = clipRight - (this.paddingRight + this.borderWidth + this.marginRight);
        int alignmentOffsetX;
        if (this.centeredX && availableWidth > this.itemWidth) {
            // Centering splits the slack in half: an available width of 200 and an item width of
            // 120 shift the paint origin by 40.
            alignmentOffsetX = availableWidth - this.itemWidth >> 1;
            paintX += alignmentOffsetX;
            if (isRightToLeft != 0) {
                contentLeft += alignmentOffsetX;
                contentRight -= alignmentOffsetX;
            }
        } else if (this.rightAligned && availableWidth > this.itemWidth) {
            // Right alignment moves by the whole slack, for example 80 for 200 and 120.
            paintX += availableWidth - this.itemWidth;
            if (isRightToLeft != 0) {
                contentLeft += availableWidth - this.itemWidth;
            }
        } else if (isRightToLeft != 0 && availableWidth > this.itemWidth) {
            contentRight -= availableWidth - this.itemWidth;
        }

        // Background and border start at the padding edge, so padding lies outside the painted box
        // and margin inside it; content then starts after border and margin.
        paintX += this.paddingLeft;
        paintY += this.paddingTop;
        this.paintBackgrounds(paintX, paintY, this.backgroundWidth, this.backgroundHeight, gfx);
        paintX += this.borderWidth + this.marginLeft;
        paintY += this.borderWidth + this.marginTop;
        this.paintContent(paintX, paintY, contentLeft, contentRight, gfx);
    }

    /**
     * With both painters, the background shrinks by borderWidth on each side so the border frames
     * it: width 100 and border 2 give a 96-wide background at x+2. The coordinates are restored
     * before the border paints at full size.
     */
    protected void paintBackgrounds(int x, int y, int width, int height, Graphics gfx) {
        int inset = 0;
        if (this.backgroundPainter != null) {
            inset = this.borderWidth;
            if (this.borderPainter != null) {
                x += inset;
                y += inset;
                width -= inset << 1;
                height -= inset << 1;
            }

            this.paintBackgroundArea(x, y, width, height, gfx);
            if (this.borderPainter != null) {
                x -= inset;
                y -= inset;
                width += inset << 1;
                height += inset << 1;
            }
        }

        if (this.borderPainter != null) {
            this.paintBorders(x, y, width, height, gfx);
        }

    }

    protected void paintBorders(int x, int y, int width, int height, Graphics gfx) {
        this.borderPainter.paint(x, y, width, height, gfx);
    }

    protected void paintBackgroundArea(int x, int y, int width, int height, Graphics gfx) {
        this.backgroundPainter.paint(x, y, width, height, gfx);
    }

    /**
     * The pending style, or baseStyle when none was given, is applied first so the frame sizes
     * summed below are current.
     */
    protected void layout(int firstLineWidth, int lineWidth) {
        if (this.style != null && !this.styleApplied) {
            this.applyStyle(this.style);
        } else if (this.style == null && !this.styleApplied) {
            this.applyStyle(Navigator.baseStyle);
        }

        int labelWidth = 0;
        int labelHeight = 0;
        if (this.labelItem != null) {
            if (!this.labelItem.layoutValid) {
                this.labelItem.layout(firstLineWidth, lineWidth);
            }

            labelWidth = this.labelItem.itemWidth;
            labelHeight = this.labelItem.itemHeight;
        }

        // The border counts twice, once per side. Padding 4+4, border 1 and margin 2+2 give 14, so
        // a 120-wide line leaves 106 for content.
        int horizontalFrame = this.paddingLeft + this.borderWidth + this.marginLeft + this.marginRight + this.borderWidth + this.paddingRight;
        int availableWidth = firstLineWidth - horizontalFrame;
        int availableLineWidth = lineWidth - horizontalFrame;
        // Content origin inside the item, moved further right by an inline label or down by a
        // stacked one below.
        this.innerX = this.paddingLeft + this.borderWidth + this.marginLeft;
        this.innerY = this.paddingTop + this.borderWidth + this.marginTop;
        this.layoutContent(availableWidth, availableLineWidth);
        // An item with zero content width and height is only as large as its label and gets no
        // background box.
        if (this.contentWidth == 0 && this.contentHeight == 0) {
            this.itemWidth = labelWidth;
            this.itemHeight = labelHeight;
            this.backgroundHeight = 0;
            this.backgroundWidth = 0;
            this.layoutValid = true;
        } else {
            this.itemWidth = horizontalFrame + this.contentWidth;
            int verticalExtra = this.contentHeight;
            int verticalFrame = this.paddingTop + this.borderWidth + this.marginTop + this.marginBottom + this.borderWidth + this.paddingBottom;
            // The label sits beside the content only if both fit on one line, and not when the
            // label has NEWLINE_AFTER or the item has NEWLINE_BEFORE; otherwise it goes above.
            if (this.itemWidth + labelWidth <= lineWidth) {
                this.labelInline = true;
                if (this.labelItem != null && ((this.labelItem.layoutFlags & Item.LAYOUT_NEWLINE_AFTER) != 0 || (this.layoutFlags & Item.LAYOUT_NEWLINE_BEFORE) == Item.LAYOUT_NEWLINE_BEFORE)) {
                    this.labelInline = false;
                    verticalExtra += labelHeight;
                    this.innerY += labelHeight;
                }

                if (this.labelInline) {
                    this.itemWidth += labelWidth;
                    this.innerX += labelWidth;
                }

                // An inline label taller than content plus frame stretches the item to the label's
                // height.
                if (verticalExtra + verticalFrame < labelHeight) {
                    verticalExtra = labelHeight - verticalFrame;
                }
            } else {
                this.labelInline = false;
                verticalExtra += labelHeight;
                this.innerY += labelHeight;
            }

            // EXPAND takes the full line; otherwise the width is only capped at lineWidth.
            if (this.fillWidth) {
                this.itemWidth = lineWidth;
            } else if (this.itemWidth > lineWidth) {
                this.itemWidth = lineWidth;
            }

            // minHeight is a floor for the whole item, frame included.
            if (verticalExtra + verticalFrame < this.minHeight) {
                verticalExtra = this.minHeight - verticalFrame;
            }

            this.itemHeight = verticalExtra + verticalFrame;
            // backgroundWidth and backgroundHeight go to paintBackgrounds as width and height: the box inside the
            // padding, without the label. Width 120, padding 4 and 4 and an inline label of 30
            // give 82.
            if (this.labelInline) {
                this.backgroundWidth = this.itemWidth - this.paddingLeft - this.paddingRight - labelWidth;
                this.backgroundHeight = verticalExtra + verticalFrame - this.paddingTop - this.paddingBottom;
            } else {
                this.backgroundWidth = this.itemWidth - this.paddingLeft - this.paddingRight;
                this.backgroundHeight = verticalExtra + verticalFrame - this.paddingTop - this.paddingBottom - labelHeight;
            }

            this.layoutValid = true;
        }
    }

    /**
     * Receives the widths left after the frame. layout() reads contentWidth and contentHeight
     * right after this call, so implementations must set them.
     */
    protected abstract void layoutContent(int firstLineWidth, int lineWidth);

    /**
     * x and y are the content origin after frame, label and alignment; left and right are the
     * content clip edges computed in paint.
     */
    protected abstract void paintContent(int x, int y, int left, int right, Graphics g);

    /**
     * markPressed returns false in both branches, so a press is never reported as consumed.
     */
    protected boolean handleKeyPressed(int keyCode, int gameAction) {
        return this.appearanceMode != 0 && this.getOwner().isFireKey(keyCode, gameAction) ? this.markPressed() : false;
    }

    protected boolean handleKeyRepeated(int keyCode, int gameAction) {
        return this.handleKeyPressed(keyCode, gameAction);
    }

    /**
     * Releasing fire after a press runs the default command of this item, or of its parent when
     * this item has none. The command goes to that item's listener, or else to the owner screen,
     * and only this path returns true.
     */
    protected boolean handleKeyReleased(int keyCode, int gameAction) {
        if (this.appearanceMode != 0 && this.pressed && this.getOwner().isFireKey(keyCode, gameAction)) {
            this.clearPressed();
            ScreenItem target = this;
            if (this.defaultCommand == null && this.parent != null) {
                target = this.parent;
            }

            if (target.defaultCommand != null) {
                if (target.commandListener != null) {
                    target.commandListener.commandAction(target.defaultCommand, this);
                } else {
                    ActiveScreen screen = this.getOwner();
                    if (screen != null) {
                        screen.fireCommand(target.defaultCommand);
                    }
                }

                return true;
            }
        }

        // Key -8: run the CANCEL (type 3) command with the lowest priority value
        if (keyCode == -8 && this.commands != null) {
            Command cancelCommand = null;
            Object[] entries = this.commands.toArray();

            for(int index = 0; index < entries.length; ++index) {
                Command candidate = (Command)entries[index];
                if (candidate == null) {
                    break;
                }

                // Only a strictly smaller priority replaces the current pick, so among equal
                // priorities the earliest command wins.
                if (candidate.getCommandType() == Command.CANCEL && (cancelCommand == null || cancelCommand.getPriority() > candidate.getPriority())) {
                    cancelCommand = candidate;
                }
            }

            if (cancelCommand != null) {
                if (this.commandListener != null) {
                    this.commandListener.commandAction(cancelCommand, this);
                } else {
                    ActiveScreen form = this.getOwner();
                    if (form != null) {
                        form.fireCommand(cancelCommand);
                    }
                }
            }
        }

        // The cancel path also returns false, leaving key -8 to other handlers as well.
        return false;
    }

    protected boolean markPressed() {
        if (this.pressed) {
            return false;
        } else {
            this.pressed = true;
            return false;
        }
    }

    protected void clearPressed() {
        if (!this.pressed) {
        } else {
            this.pressed = false;
        }
    }

    /**
     * Takes item-local coordinates, and both content edges count as inside: content 10 wide at
     * innerX 5 accepts x from 5 to 15.
     */
    public boolean containsContent(int x, int y) {
        if (y >= this.innerY && y <= this.innerY + this.contentHeight) {
            return x >= this.innerX && x <= this.innerX + this.contentWidth;
        } else {
            return false;
        }
    }

    public boolean containsPointInBounds(int x, int y) {
        // The width limit also covers content reaching past itemWidth.
        return y >= 0 && y <= this.itemHeight && x >= 0 && x <= Math.max(this.itemWidth, this.innerX + this.contentWidth);
    }

    /**
     * Converts parent coordinates to item-local ones by subtracting the item's posX and posY.
     */
    public boolean isPointOver(int x, int y, ScreenItem item) {
        return item != null ? item.containsPointInBounds(x - item.posX, y - item.posY) : false;
    }

    /**
     * A pointer press is mapped to a fire key press with key code 0, so pointer and keypad share
     * the press and release logic.
     */
    protected boolean handlePointerPressed(int x, int y) {
        return this.containsPointInBounds(x, y) ? this.handleKeyPressed(0, Canvas.FIRE) : false;
    }

    protected boolean handlePointerReleased(int x, int y) {
        return this.containsPointInBounds(x, y) ? this.handleKeyReleased(0, Canvas.FIRE) : false;
    }

    /**
     * Adds a content-relative rectangle to the region in screen coordinates, grown by one pixel on
     * every side.
     */
    public void addContentRegion(BoundingBox region, int x, int y, int width, int height) {
        region.include(this.getAbsoluteX() + this.getInnerX() + x - 1, this.getAbsoluteY() + this.getInnerY() + y - 1, width + 2, height + 2);
    }

    public void animate(long time, BoundingBox bbox) {
        if (this.labelItem != null) {
            this.labelItem.animate(time, bbox);
        }

        if (this.backgroundPainter != null) {
            this.backgroundPainter.animate(this.owner, this, time, bbox);
        }

        if (this.borderPainter != null) {
            this.borderPainter.animate(this.owner, this, time, bbox);
        }

        // Subclasses that return true from animate have their whole box added to the update
        // area every frame.
        if (this.animate()) {
            bbox.include(this.getAbsoluteX(), this.getAbsoluteY(), this.itemWidth, this.itemHeight);
        }

    }

    public boolean animate() {
        return false;
    }

    /**
     * Returns the nearest overrideStyle found walking up the parent chain, else
     * Navigator.rootStyle.
     */
    public ComponentAttributes getEffectiveStyle() {
        if (this.overrideStyle != null) {
            return this.overrideStyle;
        } else {
            return this.parent != null ? this.parent.getEffectiveStyle() : Navigator.rootStyle;
        }
    }

    /**
     * A still-pending constructor style is applied first, then the given style or the inherited
     * effective one. Returns the style in place before, or baseStyle when there was none.
     */
    protected ComponentAttributes activate(ComponentAttributes newStyle, int index) {
        ComponentAttributes previous = this.style;
        if (!this.styleApplied && previous != null) {
            this.applyStyle(previous);
        }

        if (newStyle == null) {
            newStyle = this.getEffectiveStyle();
        }

        this.applyStyle(newStyle);
        this.shown = true;
        if (this.commands != null) {
            this.requestFocus();
        }

        if (previous == null) {
            previous = Navigator.baseStyle;
        }

        return previous;
    }

    /**
     * The static list is cleared on each call and then holds this item's commands followed by each
     * ancestor's; any later requestFocus refills the same list.
     */
    public void requestFocus() {
        sharedCommandList.clear();
        this.collectCommands(sharedCommandList);
        ActiveScreen screen = this.getOwner();
        if (screen != null) {
            screen.setItemCommands(sharedCommandList, this);
        }

    }

    protected void collectCommands(ObjectList target) {
        if (this.commands != null) {
            target.addAll(this.commands);
        }

        if (this.parent != null) {
            this.parent.collectCommands(target);
        }

    }

    /**
     * Only commands in this item's own list reach its listener; an exception from the listener
     * yields false, as if the command was unhandled.
     */
    protected boolean handleCommand(Command cmd) {
        if (this.commands != null && this.commandListener != null && this.commands.contains(cmd)) {
            try {
                this.commandListener.commandAction(cmd, this);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * With null, painters and style are dropped, so paintBackgrounds draws neither background nor
     * border. The item stops being shown and its commands are cleared from the owner screen.
     */
    protected void deactivate(ComponentAttributes newStyle) {
        if (this.pressed) {
            this.clearPressed();
        }

        this.layoutPass = 0;
        if (newStyle != null) {
            this.applyStyle(newStyle);
        } else {
            this.backgroundPainter = null;
            this.borderPainter = null;
            this.style = null;
        }

        this.shown = false;
        if (this.commands != null) {
            ActiveScreen screen = this.getOwner();
            if (screen != null) {
                screen.clearItemCommands(this);
            }
        }

    }

    /**
     * applyStyle notifies painters only while attached, so this starts the painters set by any
     * earlier style.
     */
    protected void onAttach() {
        this.attached = true;
        if (this.backgroundPainter != null) {
            this.backgroundPainter.onResize();
        }

        if (this.borderPainter != null) {
            this.borderPainter.update();
        }

    }

    /**
     * Mirrors onAttach and also clears a pending press, so a release arriving after detaching
     * fires nothing.
     */
    protected void onDetach() {
        this.attached = false;
        if (this.backgroundPainter != null) {
            this.backgroundPainter.onHide();
        }

        if (this.borderPainter != null) {
            this.borderPainter.reset();
        }

        if (this.pressed) {
            this.clearPressed();
        }

    }

    /**
     * Adds posX and innerX of every ancestor. A left-aligned item with an inline label also adds
     * its own innerX. A label item subtracts its parent's innerX because it sits at the parent's
     * outer edge, not in the content area.
     */
    public int getAbsoluteX() {
        int x = this.posX;
        if (this.labelItem != null && this.labelInline && !this.centeredX && !this.rightAligned) {
            x += this.innerX;
        }

        ScreenItem ancestor = this.parent;
        if (ancestor != null && ancestor.labelItem == this) {
            x -= ancestor.innerX;
        }

        while(ancestor != null) {
            x += ancestor.posX + ancestor.innerX;
            ancestor = ancestor.parent;
        }

        return x;
    }

    /**
     * Same walk as getAbsoluteX without the inline-label rule, plus each ItemContainer ancestor's
     * scrollY.
     */
    public int getAbsoluteY() {
        int y = this.posY;
        ScreenItem ancestor = this.parent;
        if (ancestor != null && ancestor.labelItem == this) {
            y -= ancestor.innerY;
        }

        while(ancestor != null) {
            y += ancestor.posY + ancestor.innerY;
            // Scroll offsets of ItemContainer ancestors are part of the screen position.
            if (ancestor instanceof ItemContainer) {
                y += ((ItemContainer)ancestor).scrollY;
            }

            ancestor = ancestor.parent;
        }

        return y;
    }

    /**
     * innerX without the left margin: padding, border and any inline label width.
     */
    public int getInnerX() {
        return this.innerX - this.marginLeft;
    }

    public int getInnerY() {
        return this.innerY - this.marginTop;
    }

    protected ComponentAttributes style;
    protected int layoutFlags;
    protected int minWidth;
    protected int minHeight;
    protected int preferredWidth;
    protected int preferredHeight;
    protected boolean layoutValid;
    protected Border borderPainter;
    protected int marginLeft;
    protected int marginRight;
    protected int marginTop;
    protected int marginBottom;
    protected int borderLeft;
    protected int borderTop;
    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingTop;
    protected int paddingBottom;
    /**
     * Frame thickness set by applyStyle; layout counts it on both sides of each axis.
     */
    protected int borderWidth;
    /**
     * Set by the subclass in layoutContent; zero in both dimensions makes the item label-only.
     */
    protected int contentWidth;
    protected int contentHeight;
    /**
     * Box that paintBackgrounds fills, computed at the end of layout.
     */
    protected int backgroundWidth;
    protected int backgroundHeight;
    protected ScreenItem parent;
    /**
     * getOwner returns the first non-null owner found walking up the parent chain.
     */
    protected ActiveScreen owner;
    protected ObjectList commands;
    protected ItemCommandHandler commandListener;
    protected Command defaultCommand;
    protected TextItem labelItem;
    protected ComponentAttributes labelStyle;
    protected ComponentAttributes overrideStyle;
    protected int layoutPass;
    protected int visibleX;
    protected int visibleY;
    protected int visibleWidth;
    protected int visibleHeight;
    protected int innerX;
    protected int innerY;
    /**
     * False until applyStyle runs; layout() and activate check it to apply a pending style exactly
     * once.
     */
    protected boolean styleApplied;
    protected boolean labelInline;
    protected boolean centeredX;
    protected boolean rightAligned;
    protected boolean fillWidth;
    protected boolean attached;
    /**
     * One list for all items, cleared and refilled by each requestFocus.
     */
    private static final ObjectList sharedCommandList = new ObjectList();
}
