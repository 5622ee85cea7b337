package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * A canvas screen: draws its title and one ItemContainer of items below it, routes keys, pointer
 * and commands to them. Commands are native; item commands come back through CommandForwarder.
 */
public abstract class ActiveScreen extends Canvas {
    public long lastInput;
    public int pageSize;
    protected ItemContainer container;
    protected ItemChangeListener itemChangeListener;
    private TextItem titleItem;
    private CommandListener listener;
    private Object[] itemCommands;
    private ScreenItem commandItem;
    private static BackgroundTicker ticker;
    private ScrollBar scrollBar = new ScrollBar(Navigator.DEFAULT_STYLE);

    /**
     * Must not touch PersianText: PersianText builds a FormScreen in its static initializer.
     */
    protected ActiveScreen(String title, ItemContainer container) {
        if (title != null && title.length() != 0) {
            this.titleItem = new TextItem(null, title, Navigator.TITLE_STYLE);
        }
        this.container = container;
        container.owner = this;
        this.scrollBar.owner = this;
        super.setCommandListener(new CommandForwarder(this));
    }

    public void setCommandListener(CommandListener l) {
        this.listener = l;
    }

    private int titleHeight() {
        return this.titleItem == null ? 0 : this.titleItem.getMinHeight(this.getWidth(), this.getWidth()) + 1;
    }

    public int getAvailableHeight() {
        return this.getHeight() - this.titleHeight();
    }

    protected void paint(Graphics g) {
        int width = this.getWidth();
        g.setColor(0xffffff);
        g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
        int top = this.titleHeight();
        if (this.titleItem != null) {
            this.titleItem.paint(0, 0, 0, width, g);
            g.setColor(0x000080);
            g.drawLine(0, top - 1, width, top - 1);
        }
        this.pageSize = this.getHeight() - top;
        this.container.posY = top;
        g.clipRect(0, top, width, this.pageSize);
        // Active only while the content is taller than the page; the items end left of it.
        if (!this.container.layoutValid) {
            this.container.layout(width, width);
        }
        int barWidth = this.scrollBar.computeScroll(width, this.pageSize, this.container.itemHeight, this.container.scrollY, 0, 0, 0, 0);
        this.container.paint(0, top, 0, width - barWidth, g);
        this.scrollBar.paint(width - barWidth, top, width - barWidth, width, g);
    }

    protected void showNotify() {
        Navigator.currentScreen = this;
        this.lastInput = System.currentTimeMillis();
        this.container.showNotify(null, false);
        if (ticker == null) {
            ticker = new BackgroundTicker();
            ticker.start();
        }
    }

    public void relayout() {
        this.container.layoutValid = false;
        this.repaint();
    }

    public void scrollBy(int offset) {
        this.scrollBy(offset, true);
    }

    public void scrollBy(int offset, boolean smooth) {
        this.container.scroll(offset);
        this.repaint();
    }

    /**
     * Called by ScreenItem.notifyStateChanged() when an item's value changed.
     */
    public void notifyItemChanged(ScreenItem item) {
        if (this.itemChangeListener != null) {
            this.itemChangeListener.itemChanged(item);
        }
    }

    public boolean isFireKey(int keyCode, int gameAction) {
        return gameAction == FIRE;
    }

    public boolean isKeyBlocked(int keyCode, int gameAction) {
        return keyCode == -6 || keyCode == -7;
    }

    /**
     * Delivers a command to the screen's listener.
     */
    public void fireCommand(Command cmd) {
        if (this.listener != null) {
            this.listener.commandAction(cmd, this);
        }
    }

    /**
     * A native command goes to the focused item and its parents first, then to the listener.
     */
    void dispatch(Command cmd) {
        for (ScreenItem item = this.commandItem; item != null; item = item.parent) {
            if (item.handleCommand(cmd)) {
                return;
            }
        }
        this.fireCommand(cmd);
    }

    public void setItemCommands(ObjectList commands, ScreenItem item) {
        this.clearItemCommands(null);
        this.itemCommands = commands.toArray();
        this.commandItem = item;
        for (int i = 0; i < this.itemCommands.length; i++) {
            if (this.itemCommands[i] != null) {
                this.addCommand((Command) this.itemCommands[i]);
            }
        }
    }

    public void clearItemCommands(ScreenItem item) {
        if (this.itemCommands != null) {
            for (int i = 0; i < this.itemCommands.length; i++) {
                if (this.itemCommands[i] != null) {
                    this.removeCommand((Command) this.itemCommands[i]);
                }
            }
        }
        this.itemCommands = null;
        this.commandItem = null;
    }

    public void animate(long time, BoundingBox bbox) {
        this.container.animate(time, bbox);
    }

    private int gameAction(int keyCode) {
        this.lastInput = System.currentTimeMillis();
        try {
            return this.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    protected void keyPressed(int keyCode) {
        this.container.handleKeyPressed(keyCode, this.gameAction(keyCode));
        this.repaint();
    }

    protected void keyRepeated(int keyCode) {
        this.container.handleKeyRepeated(keyCode, this.gameAction(keyCode));
        this.repaint();
    }

    protected void keyReleased(int keyCode) {
        this.container.handleKeyReleased(keyCode, this.gameAction(keyCode));
        this.repaint();
    }

    protected void pointerPressed(int x, int y) {
        this.gameAction(0);
        if (!this.scrollBar.handlePointerPressed(x - this.getWidth() + this.scrollBar.itemWidth, y - this.container.posY)) {
            this.container.handlePointerPressed(x - this.container.posX, y - this.container.posY);
        }
        this.repaint();
    }

    protected void pointerReleased(int x, int y) {
        if (!this.scrollBar.handlePointerReleased(x - this.getWidth() + this.scrollBar.itemWidth, y - this.container.posY)) {
            this.container.handlePointerReleased(x - this.container.posX, y - this.container.posY);
        }
        this.repaint();
    }
}
