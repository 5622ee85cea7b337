package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * A grid of text cells with an optional header row of column labels. Columns run right to left
 * in fa_IR.
 */
public class TableItem extends PaintableItem implements TableListener {
    private DataTable model;
    private ColorSchema colors;
    private TextItem[] cells;
    private int[] widths;
    private int[] heights;

    public TableItem(Display display, String label, TableModel model, ColorSchema colors) {
        super(label);
        this.model = model;
        this.colors = colors;
        model.addListener(this);
    }

    public void tableChanged(DataTable table) {
        this.cells = null;
        this.invalidateLayout();
    }

    /**
     * Builds one TextItem per cell, row by row, the labels first when there are any.
     */
    private void build() {
        int columns = this.model.getColumnCount();
        int header = this.model.getLabel(0) != null ? 1 : 0;
        int rows = this.model.getRowCount() + header;
        this.cells = new TextItem[rows * columns];
        this.widths = new int[columns];
        this.heights = new int[rows];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                Object value = row < header ? this.model.getLabel(col) : this.model.getCell(col, row - header);
                TextItem cell = new TextItem(null, value == null ? null : value.toString(), Navigator.STYLE_DEFAULT);
                this.widths[col] = Math.max(this.widths[col], cell.getMinWidth(1000, 1000));
                this.heights[row] = Math.max(this.heights[row], cell.getMinHeight(1000, 1000));
                this.cells[row * columns + col] = cell;
            }
        }
    }

    private static int sum(int[] values) {
        int total = 1;
        for (int i = 0; i < values.length; i++) {
            total += values[i];
        }
        return total;
    }

    protected int measureWidth(int proposedWidth) {
        if (this.cells == null) {
            this.build();
        }
        return sum(this.widths);
    }

    protected int measureHeight(int calculatedWidth) {
        if (this.cells == null) {
            this.build();
        }
        return sum(this.heights);
    }

    protected void paintContent(Graphics g, int contentWidth, int contentHeight) {
        this.colors.paint(g, true);
        boolean rightToLeft = "fa_IR".equals(LocaleSettings.getLocale());
        int columns = this.widths.length;
        int y = 0;
        for (int row = 0; row < this.heights.length; row++) {
            int x = 0;
            for (int i = 0; i < columns; i++) {
                int col = rightToLeft ? columns - 1 - i : i;
                g.setColor(this.colors.getColor(0));
                g.drawRect(x, y, this.widths[col], this.heights[row]);
                this.cells[row * columns + col].paint(x, y, x, x + this.widths[col], g);
                x += this.widths[col];
            }
            y += this.heights[row];
        }
    }
}
