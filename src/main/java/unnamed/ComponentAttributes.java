package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Layout and style values for one component, plus a lookup table in which keys[i] pairs with
 * values[i]. values must be at least as long as keys, or a match can index past its end.
 */
public class ComponentAttributes {

    public static final Boolean TRUE = new Boolean(true);
    public static final Boolean FALSE = new Boolean(false);
    private short[] keys;
    private Object[] values;

    /**
     * Defaults are position 0,0, size 0x0, padding and margins of 1, constraints 20, and no font,
     * owner, handler, provider or key table.
     */
    public ComponentAttributes() {
        this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, null, null, null, null, null, null);
    }

    /**
     * Passes a null value provider, so getDataValue always returns dataValue.
     */
    public ComponentAttributes(
            int x,
            int y,
            int width,
            int height,
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int marginLeft, int marginTop, int constraints, int dataValue, Font attachedFont,
            UiComponent view, Sprite logic, short[] keys, Object[] values) {
        this(x, y, width, height, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, constraints, dataValue, null, attachedFont, view, logic, keys, values);
    }

    public ComponentAttributes(
            int x,
            int y,
            int width,
            int height,
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int marginLeft, int marginTop, int constraints, int dataValue, ValueProvider valueSource, Font attachedFont,
            UiComponent view, Sprite logic, short[] keys, Object[] values) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.flags = constraints;
        this.fallbackValue = dataValue;
        this.dataSource = valueSource;
        this.font = attachedFont;
        this.owner = view;
        this.handler = logic;
        this.values = values;
        this.keys = keys;
    }

    /**
     * Returns the first match's toString. It returns null for no table, no matching key, or a null
     * value.
     */
    public String getStringValue(int key) {
        if (null == keys) {
            return null;
        }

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
                return values[i];
            }
        }

        return null;
    }

    /**
     * A ValueProvider stored as a value is resolved through get(). Any other non-Integer value
     * throws ClassCastException.
     */
    public Integer getIntValue(int key) {
        if (null == keys) {
            return null;
        }

        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                Object value = values[i];
                if (value instanceof ValueProvider) {
                    return ((ValueProvider) value).get();
                }
                return (Integer) value;
            }
        }

        return null;
    }

    /**
     * Throws ClassCastException if the matching value is not a Boolean.
     */
    public Boolean getBooleanValue(int key) {
        if (null == keys) {
            return null;
        }

        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                return (Boolean) values[i];
            }
        }

        return null;
    }

    public int posX;
    public int posY;
    public int width;
    public int height;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int marginLeft;
    public int marginTop;
    public int flags;

    public int fallbackValue;
    public ValueProvider dataSource;
    public Font font;
    public UiComponent owner;
    public Sprite handler;

    transient public String tag;

    /**
     * Does nothing when there is no owner.
     */
    public void notifyOwner() {
        if (owner == null) {
            return;
        }
        owner.onShow();
    }

    /**
     * A non-null dataSource always wins over fallbackValue.
     */
    public int getDataValue() {
        if (dataSource != null) {
            return dataSource.intValue();
        }

        return this.fallbackValue;
    }
}
