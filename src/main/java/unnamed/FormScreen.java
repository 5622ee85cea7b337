package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

/**
 * A form screen: a title and a column of items.
 */
public class FormScreen extends ActiveScreen {

    public FormScreen(String title) {
        this(title, null);
    }

    public FormScreen(String title, ComponentAttributes style) {
        super(title, new ItemContainer(null, true, style, -1));
    }

    /**
     * Appends a TextItem and returns its index.
     */
    public int append(String text, ComponentAttributes style) {
        return this.append(new TextItem(null, text, style), null);
    }

    public int append(Image image, ComponentAttributes style) {
        return this.append(new ImageLabel(null, image, Item.LAYOUT_CENTER, null, style), null);
    }

    public int append(ScreenItem item, ComponentAttributes style) {
        if (style != null) {
            item.applyStyle(style);
        }
        this.container.addItem(item);
        return this.container.items.size() - 1;
    }

    public ScreenItem get(int index) {
        return this.container.getItemAt(index);
    }

    public void delete(int index) {
        this.container.removeItem(index);
    }

    public void deleteAll() {
        this.container.clearItems();
    }

    /**
     * The listener hears of every item whose value changed (an input field after editing).
     */
    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }
}
