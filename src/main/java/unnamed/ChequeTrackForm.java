package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * This form asks for the cheque track number.
 * 
 */
public class ChequeTrackForm extends LocalizedForm
    implements
        ItemChangeListener,
        CommandListener {

    /* the field showing the entered cheque number */
    private InputField chequeField;
    
    /* buffer used to keep the cheque number */
    private StringBuffer chequeNumberBuffer;

    private Cheque cheque;

    private Command nextCommand;

    private Command cancelCommand;

    private Display display;

    public ChequeTrackForm(String title,
            Display d,
            Cheque cheque) {
        super(title);
        display = d;
        this.cheque = cheque;

        chequeNumberBuffer = new StringBuffer();

        nextCommand = new MenuCommand("next", Command.OK, 1);

        cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);

        chequeField = new InputField("", "", 10, TextField.NUMERIC);

        addCommand(nextCommand);

        addCommand(cancelCommand);

        appendLabel("chequeNumber");
        appendItem(chequeField);

        /* register the commands with LCD UI system */
        setCommandListener(this);
        /* register this view as the result listener */
        setItemChangeListener(this);
    }

    /** implementation of CommandListener interface */
    public void commandAction(Command c, Displayable arg1) {
        // identify the command and interpret it accordingly
        if (c == nextCommand) {
            // Validates the buffer, not the field, because the field holds localized display text.
            if (!InputValidator.isValidChequeNumber(chequeNumberBuffer.toString())) {
                MessageForm displayErrorMessage =
                    new MessageForm("error",
                        this,
                        display,
                        "chequehelp");
                // Only the field is cleared here; the buffer is rebuilt on the next change to the
                // field.
                chequeField.setValue("");
                Navigator.show(display, displayErrorMessage);
            } else {
                // A new main menu is built and passed as the cheque form's parent.
                TMBCMidlet midlet = AppContext.getMidlet();
                MainMenuForm mainmenuForm =
                    new MainMenuForm("MainForm", midlet, display);
                // The cheque gets the number before the next form is built around it.
                cheque.setChequeNumber(
                    chequeNumberBuffer.toString());
                AccountChequeForm sendForm =
                    new AccountChequeForm("trackCheque",
                        display,
                        mainmenuForm,
                        cheque);
                Navigator.show(display, sendForm);
            }
        } else if (c == cancelCommand) {

            // Cancel always builds a fresh main menu instead of returning to an earlier screen.
            TMBCMidlet midlet = AppContext.getMidlet();
            MainMenuForm mainmenuForm =
                new MainMenuForm("MainForm", midlet, display);
            Navigator.show(display, mainmenuForm);
        }
    }

    /**
     * This method updates the buffer each time the event occurs
     */
    public void updateChequeInput() {

        if (chequeField.getValue().length() == 1) {
            chequeNumberBuffer.delete(0, chequeNumberBuffer.length());
        }
        if (chequeField.getValue().length() > chequeNumberBuffer.length()) {
            chequeNumberBuffer.append(chequeField.getValue().charAt(
                chequeField.getValue().length() - 1));
        } else if (chequeNumberBuffer.length() > 0) {
            chequeNumberBuffer.deleteCharAt(chequeNumberBuffer.length() - 1);
        }
        // The buffer is rebuilt from the whole field text, read with Latin digits. It keeps that
        // text only when isDigitsOnly accepts it and is otherwise left empty, so the steps above
        // do not decide its final content.
        chequeNumberBuffer.delete(0, chequeNumberBuffer.length());
        String typed = PersianText.toLatinDigits(chequeField.getValue());
        if (InputValidator.isDigitsOnly(typed)) {
            /* append cheque number from item*/
            chequeNumberBuffer.append(typed);
        }
        // The field then shows the localized form of the buffer, while the buffer keeps the
        // unconverted text.
        chequeField.setValue(
            PersianText.toLocalText(chequeNumberBuffer.toString()));
    }

    /**
     * This implementation of ItemChangeListener interface updates the cheque field
     * whenever a button is pressed
     */
    public void itemChanged(ScreenItem item) {

        /* update the cheque field only when the event occurs on that field */
        if (item == chequeField) {
            updateChequeInput();
        }
    }
}
