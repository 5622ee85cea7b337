/*
 * Builds an about screen from localized labels and the app's short version, with two commands: one
 * sends a version request by SMS behind a progress alert, and the other returns to the menu screen
 * passed in. The form is its own command listener.
 */
package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class AboutForm extends LocalizedForm implements CommandListener {

    private Command versionCommand;
    private Command backCommand;
    private Display display;
    private ListScreen returnForm;

    public AboutForm(
            final String title,
            final Display display,
            final ListScreen menu) {

        super(title);

        TMBCMidlet app = AppContext.getMidlet();

        returnForm = menu;
        this.display = display;

        versionCommand = new MenuCommand("cmdVersion", Command.OK, 1);
        backCommand = new MenuCommand("back", Command.BACK, 1);

        appendFormatted(app.getShortVersion(), "version");
        appendKey("www");

        appendLabel("copyRight1");
        appendBoldLabel("adp");
        appendLabel("copyRight2");

        addCommand(backCommand);
        addCommand(versionCommand);
        // Without this registration neither command would reach commandAction.
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == versionCommand) {
            ProgressAlert pAlert = new ProgressAlert("sendingMessage", this, display);
            // The alert goes up before sending, and it and this form are both handed to
            // sendMessage.
            Navigator.show(display, pAlert);
            // Each press builds a new VersionRequest, whose constructor draws a fresh random id.
            VersionRequest sms = new VersionRequest();
            SmsManager.getInstance().sendMessage(sms.getMessage(), pAlert, this, null);
        } else if (cmd == backCommand) {
            Navigator.show(display, returnForm);
        }
    }
}
