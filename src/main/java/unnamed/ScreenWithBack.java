package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Screen with a back command.
 */
public class ScreenWithBack extends LocalizedForm {

	/** Back to previous screen */
	public Displayable returnScreen;
	/**
	 * Kept for subclasses to navigate back with returnScreen.
	 */
	public Display display;
	public Command backCommand;

	/**
	 * Creates new SClass {@link ScreenWithBack}
	 * 
	 * @param label
	 *            screen heading
	 * @param display
	 *            The Display context, where to set current
	 * @param returnScreen
	 *            // Where to go back and forth
	 */
	public ScreenWithBack(String label, Display display, Displayable returnScreen) {
		super(label); /** Create the Form with screen heading */
		this.returnScreen = returnScreen;
		this.display = display;
		// The command is only added here. No listener is set, so a subclass or owner must handle
		// it.
		backCommand = new MenuCommand("back", Command.BACK, 1);
		addCommand(backCommand);
	}

}
