/*
 * Sets up a form with cancel and next commands and keeps the Display and the screen to return to
 * in public fields. It also creates an input field with numeric and password constraints.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class NextStepForm extends LocalizedForm{

	public Displayable returnScreen;
	public Display display;
	public InputField inputField;

	public Command cancelCommand;
	public Command nextCommand;

	public NextStepForm(String title, Display display, Displayable returnScreen)
	{
		super(title);
		this.returnScreen = returnScreen;
		this.display = display;
		cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);
		nextCommand = new MenuCommand("next", Command.OK, 1);

		inputField = new InputField("", "", 8, TextField.PASSWORD | TextField.NUMERIC);
		addCommand(cancelCommand);
		addCommand(nextCommand);

	}

}
