/*
 * Base form that adds a back command and keeps the display and the return screen in public fields;
 * it sets no listener, so a subclass must react to backCommand itself.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Base class for forms that offer a back command.
 */
public class BackCommandForm extends LocalizedForm
{
    public Displayable returnScreen;
    public Display display;
    public Command backCommand;
    
    public BackCommandForm(String key, Displayable returnScreen, Display display)
    {
        super(key);
        this.returnScreen = returnScreen;
        this.display = display;
        backCommand = new MenuCommand("back",Command.BACK, 1);
        addCommand(backCommand);
    }    
}
