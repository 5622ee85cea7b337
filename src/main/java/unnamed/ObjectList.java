package unnamed;

import java.util.Vector;

/**
 * A growable list over a Vector, since CLDC has no ArrayList. Used by the stores, the facades and
 * the toolkit.
 */
public class ObjectList {

    private Vector items = new Vector();

    public void add(Object item) {
        items.addElement(item);
    }

    public void addAll(ObjectList other) {
        for (int i = 0; i < other.size(); i++) {
            items.addElement(other.get(i));
        }
    }

    /**
     * Removes the first equal element; false when none was found.
     */
    public boolean remove(Object item) {
        return items.removeElement(item);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public Object get(int index) {
        return items.elementAt(index);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.removeAllElements();
    }

    public Object[] toArray() {
        Object[] result = new Object[items.size()];
        items.copyInto(result);
        return result;
    }

    /**
     * Fills the given array and returns it, so a caller may cast the result to the array's own
     * type. The array must hold at least size() elements.
     */
    public Object[] toArray(Object[] target) {
        items.copyInto(target);
        return target;
    }
}
