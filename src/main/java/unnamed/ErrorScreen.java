/*
 * Shows a localized send-error message with the /0.png image, plus a back command that returns to
 * the screen this was opened from.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class ErrorScreen extends LocalizedForm implements CommandListener {

    private Display display;
    private Displayable previous;

    private Command backCommand;

    public ErrorScreen(String title, Displayable previous, Display display) {
        super(title);

        this.display = display;
        this.previous = previous;

        this.backCommand = new MenuCommand("back", Command.BACK, 1);

        this.addCommand(this.backCommand);

        this.appendSmallLabel("sendError");

        try {
            // A failed image load is ignored, which leaves the form showing only the message.
            this.appendImage(Image.createImage("/0.png"));
        } catch (IOException e) {
        }

        this.setCommandListener(this);



    }


    public void commandAction(Command c, Displayable d) {
        // Commands are compared by identity with the one created in the constructor.
        if( c == this.backCommand) {
            Navigator.show(this.display, this.previous);
        }

    }


}
