package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Shown after Farsi is chosen. On first start it shows the language name in Persian script and
 * Next goes on to showHome, which starts the session; from Settings it tells that the change
 * takes effect on restart, and Back opens a new main menu.
 */
public class LanguageResultForm extends LocalizedForm implements CommandListener {
	private Command nextCommand;
	private Display display;
	private boolean firstStart;

	public LanguageResultForm(String title, Display display, boolean firstStart) {
		super(title);
		this.display = display;
		this.firstStart = firstStart;
		if (firstStart) {
			// The chosen language in Persian script, as a check that it can be read.
			appendLabel("persian");
			nextCommand = new MenuCommand("next", Command.OK, 1);
		} else {
			appendSmallLabel("resultLanguage");
			nextCommand = new MenuCommand("back", Command.BACK, 1);
		}
		addCommand(nextCommand);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == nextCommand) {
			TMBCMidlet midlet = AppContext.getMidlet();
			if (firstStart) {
				midlet.showHome(false, true);
			} else {
				// A new main menu, so it is drawn in the new language.
				MainMenuForm mainMenu = new MainMenuForm("MainForm", midlet, display);
				Navigator.show(display, mainMenu);
			}
		}
	}
}
