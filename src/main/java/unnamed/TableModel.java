/*
 * Stores a rectangular grid of strings plus one label per column for a table view, and calls every
 * registered TableListener after each setValues or setLabels. setValues checks the array before
 * storing it and derives the row and column counts from it. getCell takes the column first but
 * indexes the array row first.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class TableModel implements DataTable {
    private Vector listeners = new Vector();
    private String[][] values = new String[0][0];  //default to empty
    private String[] labels = new String[0];
    private int columnCount;
    private int rowCount;

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public TableModel() {

    }

    /**
     * Sets the values to be displayed.
     *
     * @param values String[row][column]
     */
    public void setValues(String[][] values) {
        // Validation runs first, so invalid input throws before values changes and no listener is
        // called.
        validateValues(values);
        this.values = values;
        this.notifyListeners();
    }

    public Object getCell(int columnIndex, int rowIndex) {
        // Indexes outside the stored grid throw ArrayIndexOutOfBoundsException.
        return values[rowIndex][columnIndex];
    }

    public boolean isEmpty() {
        return this.rowCount == 0;
    }

    /**
     * Sets the labels, one per column.
     *
     * @param labels String[column]
     */
    public void setLabels(String[] labels) {
        // Labels are not checked: null or a short array is accepted, and getLabel returns null for
        // any column without a label.
        this.labels = labels;
        this.notifyListeners();
    }

    public String getLabel(int columnIndex) {
        String label = null;
        if (this.labels != null && columnIndex < this.labels.length) {
            label = this.labels[columnIndex];
        }
        return label;
    }

    /**
     * Listeners are called in the order they were added, on the caller's thread.
     */
    public void notifyListeners() {
        Enumeration en = listeners.elements();
        while (en.hasMoreElements()) {
            ((TableListener) en.nextElement()).tableChanged(this);
        }
    }

    public synchronized void addListener(TableListener listener) {
        // Null is ignored, but duplicates are not, so a listener added twice is notified twice.
        if (listener != null) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removeListener(TableListener listener) {
        listeners.removeElement(listener);
    }

    private void validateValues(String[][] values) {
        this.rowCount = 0;
        this.columnCount = 0;
        if (values == null) {
            throw new IllegalArgumentException("Values cannot be null.");
        }
        this.rowCount = values.length;
        if (this.rowCount > 0) {
            // Column count comes from the first row; an empty array gives zero rows and zero
            // columns.
            this.columnCount = values[0].length;
        }
        for (int i = 0; i < values.length; i++) {
            String[] row = values[i];
            if (row == null) {
                throw new IllegalArgumentException("Data cannot contain null rows (row " + i + ").");
            }
            // Every row is compared with row 0, so a grid with rows of length 2, 2 and 1 fails at
            // row 2.
            if (values[0].length != row.length) {
                throw new IllegalArgumentException("Data cannot contain different row lengths (row " + i + ").");
            }
        }
    }

}
