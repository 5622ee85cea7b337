/*
 * Holds one component's style: public padding, margin, border-gap, flag, colour, font, background
 * and border fields, plus an optional table of extra values looked up by short key. The extra
 * table is two parallel arrays. The four getters scan the keys in order and return the value at
 * the first matching index, or null when keys is null or no key matches. Colour can come from a
 * fixed int or from a ValueProvider, which getColor prefers.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class ComponentAttributes {

    /**
     * Shared Boolean instances for storing flags in the values array.
     */
    public static final Boolean TRUE = new Boolean(true);
    public static final Boolean FALSE = new Boolean(false);
    /**
     * keys[i] names values[i]; values must reach every index where a looked-up key sits, or the
     * lookup throws.
     */
    private short[] keys;
    private Object[] values;

    /**
     * Defaults are padding 0, margins and border gaps of 1, layout flags 20, and no font,
     * background, border, colour source or key table.
     */
    public ComponentAttributes() {
        this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, null, null, null, null, null, null);
    }

    /**
     * Passes a null colour source, so getColor always returns color.
     */
    public ComponentAttributes(
            int paddingLeft,
            int paddingRight,
            int paddingTop,
            int paddingBottom,
            int marginLeft,
            int marginRight,
            int marginTop,
            int marginBottom,
            int borderLeft, int borderTop, int flags, int color, Font font,
            Background background, Border border, short[] keys, Object[] values) {
        this(paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, borderLeft, borderTop, flags, color, null, font, background, border, keys, values);
    }

    public ComponentAttributes(
            int paddingLeft,
            int paddingRight,
            int paddingTop,
            int paddingBottom,
            int marginLeft,
            int marginRight,
            int marginTop,
            int marginBottom,
            int borderLeft, int borderTop, int flags, int color, ValueProvider colorSource, Font font,
            Background background, Border border, short[] keys, Object[] values) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.borderLeft = borderLeft;
        this.borderTop = borderTop;
        this.flags = flags;
        this.color = color;
        this.colorSource = colorSource;
        this.font = font;
        this.background = background;
        this.border = border;
        // The arrays are stored as given, not copied, so later changes by the caller show up in
        // lookups.
        this.values = values;
        this.keys = keys;
    }

    /**
     * Returns the matched value's toString(), or null for a null value; an Integer 5 gives "5".
     */
    public String getStringValue(int key) {
        if (null == keys) {
            return null;
        }

        // Linear scan; with duplicate keys only the first occurrence is ever returned.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                Object value = values[i];
                if (value == null) {
                    return null;
                }

                return value.toString();
            }
        }

        return null;
    }

    public Object getValue(int key) {
        if (null == keys) {
            return null;
        }

        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                // Unlike the typed getters, the raw value is returned, ValueProvider or not.
                return values[i];
            }
        }

        return null;
    }

    public Integer getIntValue(int key) {
        if (null == keys) {
            return null;
        }

        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                Object value = values[i];
                // A ValueProvider stored under the key is asked for its current value on every
                // read instead of being returned itself.
                if (value instanceof ValueProvider) {
                    return ((ValueProvider) value).get();
                }
                // Any other non-null value that is not an Integer makes this cast throw
                // ClassCastException.
                return (Integer) value;
            }
        }

        return null;
    }

    public Boolean getBooleanValue(int key) {
        if (null == keys) {
            return null;
        }

        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                // A non-Boolean value here throws ClassCastException; null passes through.
                return (Boolean) values[i];
            }
        }

        return null;
    }

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int borderLeft;
    public int borderTop;
    public int flags;

    public int color;
    public ValueProvider colorSource;
    public Font font;
    public Background background;
    public Border border;

    transient public String tag;

    /**
     * Does nothing when there is no background.
     */
    public void notifyBackground() {
        if (background == null) {
            return;
        }
        background.onShow();
    }

    /**
     * A non-null colorSource always wins over color.
     */
    public int getColor() {
        if (colorSource != null) {
            return colorSource.intValue();
        }

        return this.color;
    }
}
