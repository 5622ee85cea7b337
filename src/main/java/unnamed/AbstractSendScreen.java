package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Base for send screens. It adds the send and cancel commands; subclasses set the listener and use
 * tariffs and record.
 */
public abstract class AbstractSendScreen extends LocalizedForm {

    public AbstractSendScreen(String title, Display display, Displayable parentScreen, ServiceRecord record) {
        super(title);
        this.parentScreen = parentScreen;
        this.display = display;
        // The TariffSettings singleton is fetched once, when the screen is built.
        this.tariffs = TariffSettings.getInstance();
        this.record = record;
        this.sendCommand = new MenuCommand("send", Command.OK, 1);

        this.cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);

        addCommand(this.sendCommand);
        addCommand(this.cancelCommand);
    }
    public Command sendCommand;
    public Command cancelCommand;
    public Display display;
    public TariffSettings tariffs;
    protected ServiceRecord record;
    public Displayable parentScreen;
}
