/*
 * Sets the numeric password held by PasswordManager in one of two modes, chosen by hasPassword.
 * With no stored password it asks for the new value twice; otherwise it also asks for the current
 * one. The constructor builds the matching fields, and commandAction checks hasPassword again to
 * take the same branch. A rejected entry shows a PasswordResultForm with false that returns to
 * this screen after clearing some fields, while an attempt to store shows one that returns to
 * returnScreen with the outcome of setPassword.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class ChangePasswordScreen extends LocalizedForm
        implements CommandListener {

    private ListScreen returnScreen;
    private Display display;
    private Command saveCommand;
    private InputField oldPasswordField;
    private InputField newPasswordField;
    private InputField confirmPasswordField;
    private Command cancelCommand;
    private PasswordManager passwordStore = PasswordManager.getInstance();

    public ChangePasswordScreen(String title, ListScreen returnScreen,
            Display display) {
        super(title);

        this.display = display;
        this.returnScreen = returnScreen;
        this.saveCommand = new MenuCommand("set",
                Command.OK, 1);
        this.cancelCommand = new MenuCommand("cancel",
                Command.CANCEL, 1);
        // All three fields take at most four characters and are numeric password fields.
        // oldPasswordField is added to the form only in change mode.
        this.oldPasswordField = new InputField("", "", 4, TextField.PASSWORD | TextField.NUMERIC);

        this.newPasswordField = new InputField("", "", 4, TextField.PASSWORD | TextField.NUMERIC);
        this.confirmPasswordField = new InputField("", "", 4, TextField.PASSWORD | TextField.NUMERIC);
        addCommand(this.saveCommand);
        addCommand(this.cancelCommand);
        if (!this.passwordStore.hasPassword()) {
            appendLabel("enterPassword");
            appendItemNarrow(this.newPasswordField);
            appendLabel("reTypepassword");
            appendItemNarrow(this.confirmPasswordField);
        } else {
            appendLabel("enterPassword");
            appendItemNarrow(this.oldPasswordField);
            appendLabel("new");
            appendItemNarrow(this.newPasswordField);
            appendLabel("reTypepassword");
            appendItemNarrow(this.confirmPasswordField);
        }
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s) {
        if (c == this.saveCommand) {
            // First-time mode: both entries must pass isValidPassword and be equal before anything
            // is stored.
            if (!this.passwordStore.hasPassword()) {
                if ((!InputValidator.isValidPassword(this.newPasswordField.getValue())) || (!InputValidator.isValidPassword(this.confirmPasswordField.getValue()))) {

                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this, false);

                    this.newPasswordField.setValue("");
                    this.confirmPasswordField.setValue("");
                    Navigator.show(this.display, resultForm);
                } else if (this.newPasswordField.getValue().equals(
                        this.confirmPasswordField.getValue())) {
                    // okToSet turns false if storing throws. The result form then still leads back
                    // to returnScreen, not to this screen.
                    boolean okToSet = true;
                    try {
                        this.passwordStore.setPassword(this.newPasswordField.getValue());
                    } catch (AppException e) {
                        okToSet = false;
                    }
                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this.returnScreen, okToSet);

                    Navigator.show(this.display, resultForm);
                } else {
                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this, false);

                    this.newPasswordField.setValue("");
                    this.confirmPasswordField.setValue("");
                    Navigator.show(this.display, resultForm);
                }
            } else if ((!InputValidator.isValidPassword(this.oldPasswordField.getValue())) || (!InputValidator.isValidPassword(this.newPasswordField.getValue())) || (!InputValidator.isValidPassword(this.confirmPasswordField.getValue()))) {

                // Change mode, reached when any of the three entries fails validation. Only the
                // current-password field is cleared; the new and confirm entries stay.
                PasswordResultForm resultForm = new PasswordResultForm(
                        "setPassword", this.display, this, false);

                this.oldPasswordField.setValue("");
                Navigator.show(this.display, resultForm);
            } else {
                try {

                    // The current password is checked before the new pair, so a wrong current
                    // password reports failure even when the new entries match.
                    if (!this.oldPasswordField.getValue().equals(this.passwordStore.getPassword())) {
                        PasswordResultForm resultForm = new PasswordResultForm(
                                "setPassword", this.display, this, false);

                        this.oldPasswordField.setValue("");
                        Navigator.show(this.display, resultForm);
                        return;
                    }
                } catch (AppException e1) {
                    // If the stored password cannot be read, the attempt fails in the same way as
                    // a wrong current password.
                    e1.printStackTrace();
                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this, false);

                    this.oldPasswordField.setValue("");
                    Navigator.show(this.display, resultForm);
                    return;
                }

                // Reached only with a matching current password. Mismatched new entries clear both
                // fields and keep the current entry.
                if (this.newPasswordField.getValue().equals(
                        this.confirmPasswordField.getValue())) {
                    boolean okToSet = true;
                    try {
                        this.passwordStore.setPassword(this.newPasswordField.getValue());
                    } catch (AppException e) {
                        okToSet = false;
                    }
                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this.returnScreen, okToSet);

                    Navigator.show(this.display, resultForm);
                } else {
                    PasswordResultForm resultForm = new PasswordResultForm(
                            "setPassword", this.display, this, false);

                    this.newPasswordField.setValue("");
                    this.confirmPasswordField.setValue("");
                    Navigator.show(this.display, resultForm);
                }
            }
        } else if (c == this.cancelCommand) {
            // Cancel stores nothing and leaves the password as it was.
            Navigator.show(this.display, this.returnScreen);
        }
    }
}
