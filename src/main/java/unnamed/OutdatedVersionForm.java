package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Form telling that the application's version is out of date, with the current version.
 */
public class OutdatedVersionForm extends LocalizedForm
        implements CommandListener {

    private Display display;
    private Displayable previous;
    private Command backCommand;

    /**
     * Creates a new instance of the version form.
     *
     * @param key a string key used as the title of the form
     * @param display the application's current display
     * @param previous the screen to return to upon a command
     *
     */
    public OutdatedVersionForm(String key, Display display, Displayable previous) {
        super(key);
        TMBCMidlet midlet = AppContext.getMidlet();

        this.display = display;
        this.previous = previous;

        backCommand = new MenuCommand("back", Command.BACK, 1);

        // get the version
        String version = midlet.getShortVersion();

        // The calls add lines in this order, and that order is the order shown on the form.
        appendLabel("badVersion");
        appendKey("www");
        appendLabel("getversion");
        appendFormatted(version, "currentVersion");

        // Back is the only command, and it returns to the previous screen.
        this.addCommand(backCommand);
        setCommandListener(this);
    }

    /**
     * Handles the notification of an command event.
     *
     */
    public void commandAction(Command command, Displayable displayable) {
        // if the back command was selected
        if (command == backCommand) {
            Navigator.show(display, previous);
        }
    }
}
