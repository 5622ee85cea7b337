/*
 * Lets the user pick one of three languages from a list. Selecting an entry stores the language in
 * LanguageSettings and the locale in LocaleSettings, then builds and shows the next screen. An
 * AppException from any of those steps shows a "fail" message whose back command returns to this
 * list. Back returns to the screen passed in and changes no setting.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class LanguageForm extends LocalizedList implements CommandListener {
	private ListScreen previousScreen;
	private Display display;
	private Command selectCommand;
	private Command backCommand;

	public LanguageForm(String title, ListScreen previous, Display d) {
		super(title);
		display = d;
		previousScreen = previous;
		selectCommand = new MenuCommand("select", Command.OK, 1);
		backCommand = new MenuCommand("back", Command.BACK, 1);
		addCommand(backCommand);
		setSelectCommand(selectCommand);
		// Append order fixes the indexes that commandAction switches on: this entry is 0,
		// "english" is 1 and "Pinglish" is 2.
		appendWrapped("\ufef2\ufeb3\ufead\ufe8e\ufed3",null);
		appendLocalized("english",null);
		appendWrapped("Pinglish",null);
		setCommandListener(this);
	}

	public void commandAction(Command cmd, Displayable disp) {
		LanguageSettings settings = LanguageSettings.getInstance();
		if (cmd == selectCommand) {
			switch (getSelectedIndex()) {
			case 0:
				try {
					// The locale is switched before the next screen is built. LocalizedForm
					// reads its labels in its constructor.
					settings.setLanguage("fa_IR");
					LocaleSettings.setLocale("fa_IR");
					LanguageResultForm resultForm = new LanguageResultForm("language",
							display, false);
					// Only the first entry goes on to LanguageResultForm; the other two go to the main
					// menu.
					Navigator.show(display, resultForm);
				} catch (AppException e) {
					// Nothing is reverted here, so a setting stored before the failure stays
					// stored while the user picks again.
					Navigator.show(display, new MessageForm("error", this, display, "fail"));
				}
				break;
			case 1:
				try {
					// Index 1 stores "en_US" and index 2 stores "en_IR"; both then open a fresh
					// MainMenuForm.
					settings.setLanguage("en_US");
					LocaleSettings.setLocale("en_US");
					MainMenuForm mainMenu = new MainMenuForm("MainForm",
							AppContext.getMidlet(), display);
					Navigator.show(display, mainMenu);
				} catch (AppException e) {
					Navigator.show(display, new MessageForm("error", this, display, "fail"));
				}
				break;
			case 2:
				try {
					settings.setLanguage("en_IR");
					LocaleSettings.setLocale("en_IR");
					MainMenuForm mainMenu = new MainMenuForm("MainForm",
							AppContext.getMidlet(), display);
					Navigator.show(display, mainMenu);
				} catch (AppException e) {
					Navigator.show(display, new MessageForm("error", this, display, "fail"));
				}
				break;
			}
		} else if (cmd == backCommand) {
			Navigator.show(display, previousScreen);
		}
	}
}
