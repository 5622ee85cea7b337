/*
 * Settings list offering language, history clearing, password actions and account management; a
 * selection opens the screen for the chosen index. The password entries depend on whether
 * PasswordManager reports a password when the menu is built. With a password there are change and
 * clear entries, five in all; without one there is a single set entry, four in all. commandAction
 * follows the flag saved then, not the current password state, so later password changes leave
 * this menu's entries and index mapping as they were.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class SettingsMenu extends LocalizedList implements
		CommandListener {
	private Command backCommand;
	private Command selectCommand;

	private Display display;
	private ListScreen parentMenu;
	/**
	 * Read only in the constructor; later password changes do not rebuild the entries.
	 */
	PasswordManager passwordManager = PasswordManager.getInstance();
	// whether the entries were drawn with a password set
	private boolean passwordLayout;

	public SettingsMenu(String heading, ListScreen parentMenu, Display display) {

		super(heading);

		this.parentMenu = parentMenu;
		this.display = display;
		backCommand = new MenuCommand("back", Command.BACK, 1);
		selectCommand = new MenuCommand("select", Command.OK,1);

		addCommand(backCommand);
		setSelectCommand(selectCommand);
		// The order of the appendLocalized calls defines the indices commandAction checks. If an
		// image fails to load, that entry is never added and the later indices shift.
		try {

			appendLocalized("language", Image.createImage("/language.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			appendLocalized("clearHistory", Image.createImage("/clearhistory.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		passwordLayout = passwordManager.hasPassword();
		if (passwordLayout) {
			try {
				appendLocalized("changepassword",
						Image.createImage("/set.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				appendLocalized("clearPassword", Image.createImage("/clear.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			try {

				appendLocalized("setPassword", Image.createImage("/set.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		try {

			appendLocalized("accmng", Image.createImage("/plus.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable s) {
		if (c == backCommand) {
			// Back returns to the list screen passed to the constructor.
			Navigator.show(display, parentMenu);
		} else if (c == selectCommand) {
			// Mirrors the constructor's branch with the layout it drew, so the two lists must be
			// changed together.
			if (passwordLayout) {

				if (getSelectedIndex() == 0) {

					LanguageForm form = new LanguageForm("language", this,
							display);
					Navigator.show(display, form);
				} else if (getSelectedIndex() == 1) {
					
					ServiceSelectForm serviceform = new ServiceSelectForm(
							"clearHistory", this, display);
					Navigator.show(display, serviceform);
				} else if (getSelectedIndex() == 2) {
					
					// Both layouts open ChangePasswordScreen at index 2; only the title key
					// differs, changepassword here and setPassword in the other branch.
					ChangePasswordScreen password = new ChangePasswordScreen(
							"changepassword", this, display);
					Navigator.show(display, password);

				} else if (getSelectedIndex() == 3) {
					// Index 3 opens a ConfirmScreen titled clearPassword, which moves account
					// management to index 4 in this layout.
					ConfirmScreen confirm = new ConfirmScreen("clearPassword",
							display, this);
					Navigator.show(display, confirm);

				} else if (getSelectedIndex() == 4) {
					AccountMenuScreen account = new AccountMenuScreen("accmng",
							display, this);
					Navigator.show(display, account);
				}

			} else {
				if (getSelectedIndex() == 0) {
					
					LanguageForm form = new LanguageForm("language", this,
							display);
					Navigator.show(display, form);
				} else if (getSelectedIndex() == 1) {
					
					ServiceSelectForm serviceform = new ServiceSelectForm(
							"clearHistory", this, display);
					Navigator.show(display, serviceform);
				} else if (getSelectedIndex() == 2) {
					
					ChangePasswordScreen create = new ChangePasswordScreen(
							"setPassword", this, display);
					Navigator.show(display, create);

				} else if (getSelectedIndex() == 3) {
				
					// Without a password there is no clear entry, so account management sits one
					// index earlier, at 3.
					AccountMenuScreen account = new AccountMenuScreen("accmng",
							display, this);
					Navigator.show(display, account);
				}
			}
		}

	}

}
