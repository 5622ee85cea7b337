/*
 * Reports whether a save succeeded, showing a label and an image chosen by the saved flag. Its one
 * command returns to a newly built main menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class SaveStatusForm extends LocalizedForm implements CommandListener {

    private Display display;

    private Command mainCommand;

    public SaveStatusForm(String title, Display display, boolean saved) {
        super(title);
        this.display = display;

        mainCommand = new MenuCommand("main", Command.BACK, 1);

        if(saved) {
            appendLabel("savetrue");
            try {
                // If the image cannot be loaded, only the label is shown.
                appendImage(Image.createImage("/1.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            appendLabel("savefalse");
            try {
                appendImage(Image.createImage("/0.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        addCommand(mainCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if(command == mainCommand) {
            // Builds a new MainMenuForm and takes the MIDlet from AppContext, since this form
            // holds none.
            MainMenuForm mainMenu = new MainMenuForm("MainForm", AppContext.getMidlet(), display);
            Navigator.show(display, mainMenu);
        }
    }
}
