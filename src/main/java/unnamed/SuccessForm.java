/*
 * Final screen after a successful send: it shows the sentsuccessful label and /1.png, and its only
 * command opens a new main menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class SuccessForm extends LocalizedForm implements
		CommandListener {
	private Command mainCommand;
	private Display display;

	public SuccessForm(final String title, final Display display) {
		super(title);
		this.display = display;

		// Though typed BACK, this command builds a fresh MainMenuForm rather than returning to an
		// earlier screen.
		mainCommand = new MenuCommand("main", Command.BACK, 1);

		addCommand(mainCommand);

		appendLabel("sentsuccessful"); //$NON-NLS-1$
			

		// A missing image is skipped, and the screen shows only the label.
		try {
			appendImage(Image.createImage("/1.png"));
		}
		catch(final IOException e) {
		}
		

		setCommandListener(this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */	
	public void commandAction(final Command cmd, final Displayable disp) {
		if(cmd == mainCommand) {
			final MainMenuForm mainMenu = new MainMenuForm("MainForm", AppContext.getMidlet(), display); //$NON-NLS-1$
			Navigator.show(display, mainMenu);
		}
	}
}
