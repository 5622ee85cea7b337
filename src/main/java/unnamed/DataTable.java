package unnamed;

/**
 * Data shown by a TableItem. isEmpty() is true when the table has no rows.
 */
public interface DataTable {
    int getRowCount();

    int getColumnCount();

    Object getCell(int columnIndex, int rowIndex);

    boolean isEmpty();

    String getLabel(int columnIndex);

    void addListener(TableListener listener);

    void removeListener(TableListener listener);
}
