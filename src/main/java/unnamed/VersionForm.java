/*
 * Tells the user whether a newer version exists by comparing the running MIDlet's short version
 * with a supplied version string, then shows localized text for either case. The back command
 * returns to the screen passed in.
 */
package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class VersionForm extends LocalizedForm implements CommandListener {

    private Display display;
    private Displayable returnScreen;
    private Command backCommand;

    public VersionForm(String label, Display display, Displayable back, String newV) {
        super(label);
        TMBCMidlet midlet = AppContext.getMidlet();
        this.returnScreen = back;
        this.display = display;
        backCommand = new MenuCommand("back", Command.BACK, 1);

        String currentV = midlet.getShortVersion();
        // formatVersion turns 23 into 2.3. An empty string makes insert throw
        // StringIndexOutOfBoundsException.
        String availableV = formatVersion(newV);

        // Only surrounding whitespace is ignored, so any other difference, older or newer, shows
        // the new-version text.
        if (!availableV.trim().equals(currentV.trim())) {
            super.appendLabel("newVersion");
            super.appendKey("www");
            super.appendLabel("getversion");
            super.appendFormatted(currentV, "currentVersion");
            super.appendFormatted(availableV, "avalableVersion");
        } else {
            super.appendLabel("latestVersion");
            super.appendFormatted(currentV, "currentVersion");
            super.appendKey("www");
        }

        addCommand(backCommand);

        setCommandListener(this);

    }

    public void commandAction(Command command, Displayable displayable) {

        if (command == backCommand) {
            Navigator.show(display, returnScreen);
        }

    }

    private String formatVersion(String in) {
        // The dot goes after the first character only, so 123 becomes 1.23.
        StringBuffer buf = new StringBuffer(in);
        buf.insert(1, ".");
        return buf.toString();
    }

}
