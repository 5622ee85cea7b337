package unnamed;

import java.io.IOException;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Shown when the key exchange fails. Retry runs the same SecureChannel again; Back opens a new
 * main menu.
 */
public class ErrorForm extends LocalizedForm implements CommandListener {

    private TMBCMidlet midlet;
    private SecureChannel channel;
    private Display display;

    private Command retryCommand;
    private Command backCommand;

    /**
     * code is the caller's failure code (6); the text shown is the same for every failure.
     */
    public ErrorForm(String title, TMBCMidlet midlet, SecureChannel channel, int code, Display display) {
        super(title);

        this.midlet = midlet;
        this.channel = channel;
        this.display = display;

        this.retryCommand = new MenuCommand("retry", Command.OK, 1);
        this.backCommand = new MenuCommand("back", Command.BACK, 1);

        this.addCommand(this.backCommand);
        this.addCommand(this.retryCommand);

        this.appendSmallLabel("sendError");

        try {
            this.appendImage(Image.createImage("/0.png"));
        } catch (IOException e) {
        }

        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == this.retryCommand) {
            // SecureChannel builds a new token on each run.
            new Thread(this.channel).start();
        } else if (c == this.backCommand) {
            MainMenuForm mainForm = new MainMenuForm("MainForm", this.midlet, this.display);
            Navigator.show(this.display, mainForm);
        }
    }
}
