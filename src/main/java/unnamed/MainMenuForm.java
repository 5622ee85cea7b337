/*
 * Builds the main menu as a list of up to eleven icon entries and sends each selection to its
 * screen. On every command it first asks KeyManager whether a key is stored. When there is none,
 * or the check fails, selecting index 0 to 5 or 9 shows a key-exchange form instead of the chosen
 * screen. Indexes 0 to 5 open an account selection that receives the index, and 6 to 8 open help,
 * settings and the service selection. Index 9 opens the about form, and index 10, like the exit
 * command, asks for exit confirmation.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The order of the appendLocalized calls fixes the indexes 0 to 10 that commandAction switches on.
 */
public class MainMenuForm extends LocalizedList implements CommandListener {

    /**
     * The screens opened from this menu are kept in these fields and replaced by a new instance on
     * each selection.
     */
    AccountSelectForm accountForm;
    HelpMenu helpForm;
    SettingsMenu settingForm;
    ServiceSelectForm historyForm;

    /**
     * The display on which every screen opened from this menu is shown; it is also passed to each
     * of those screens.
     */
    Display display;

    Command exitCommand;
    Command selectCommand;
    MIDlet midlet;

    public MainMenuForm(String title, MIDlet midlet, Display display) {
        super(title);
        this.midlet = midlet;
        this.display = display;
        // If an image fails to load, the exception is thrown before appendLocalized runs. That entry is
        // then left out, and every later entry moves down one index.
        try {
            appendLocalized("ACC",Image.createImage("/balance.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // For example, if /pin.png cannot be loaded, "transfer" takes index 1 and opens
            // AccountSelectForm with "selectAccount" and index 1.
            appendLocalized("Password", Image.createImage("/pin.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("transfer",Image.createImage("/fund.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("bill", Image.createImage("/bill.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("installment", Image.createImage("/installment.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("trackCheque", Image.createImage("/trace.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("help", Image.createImage("/help.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("setting", Image.createImage("/setting.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("history", Image.createImage("/history.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            appendLocalized("about",Image.createImage("/about.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // The exit entry uses /0.png, the same image SaveStatusForm shows for a failed save.
            appendLocalized("exit",Image.createImage("/0.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }


        exitCommand = new MenuCommand("cmdexit", Command.EXIT, 1);
        // commandAction tells a chosen entry apart from exit by comparing the command with
        // selectCommand.
        selectCommand = new MenuCommand("select", Command.OK, 1);


        addCommand(exitCommand);
        setSelectCommand(selectCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {

        // KeyManager is obtained as a shared instance, so every command checks the same stored
        // key.
        KeyManager keyManager = KeyManager.getInstance();

        // form stays null unless a key exchange is needed, and it is shown only when
        // isKeyExchangeNeeded is true.
        KeyExchangeForm form = null;
        boolean isKeyExchangeNeeded = false;


        // If hasKey throws AppException, the key cannot be read, so a key exchange is required
        // as when no key is stored.
        try {
            if(!keyManager.hasKey()) {
                // This form is built whenever no key is stored, even when the command is exit.
                form = new KeyExchangeForm("KeyExchamge", display, this);
                isKeyExchangeNeeded = true;
            }
        } catch (AppException ae) {
            form = new KeyExchangeForm("KeyExchamge", display, this);
            isKeyExchangeNeeded = true;
        }

        // Exit asks for confirmation whether or not a key is stored.
        if (command == exitCommand) {

            ExitConfirmForm exitForm = new ExitConfirmForm("exit",display,this);
            Navigator.show(display,exitForm);
        }else if (command == selectCommand) {
            // these menu entries need a key exchange first
            switch (this.getSelectedIndex()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 9:
                    // Returning here keeps the selected screen from opening. When a key exists,
                    // control falls through to default and then on to the if chain below.
                    if (isKeyExchangeNeeded) {
                        Navigator.show(display, form);
                        return;
                    }
                default:
                    break;
            }


            // Indexes 0 to 5 all open AccountSelectForm and pass the index on. Only index 2 uses
            // the "selectSourceAccount" identifier.
            if (this.getSelectedIndex() == 0) {
                accountForm = new AccountSelectForm("selectAccount",display,this,this.getSelectedIndex());
                Navigator.show(display,accountForm);
            }else if(this.getSelectedIndex() == 1) {
                accountForm = new AccountSelectForm("selectAccount",display,this,this.getSelectedIndex());
                Navigator.show(display,accountForm);
            }else if (this.getSelectedIndex() == 2) {
                accountForm = new AccountSelectForm("selectSourceAccount",display,this,this.getSelectedIndex());
                Navigator.show(display,accountForm);
            } else if (this.getSelectedIndex() == 3) {
                accountForm = new AccountSelectForm("selectAccount", display, this, this.getSelectedIndex());
                Navigator.show(display, accountForm);
            } else if (this.getSelectedIndex() == 4) {
                accountForm = new AccountSelectForm("selectAccount",display,this,this.getSelectedIndex());
                Navigator.show(display,accountForm);
            } else if (this.getSelectedIndex() == 5 ) {
                accountForm = new AccountSelectForm("selectAccount",display,this,this.getSelectedIndex());
                Navigator.show(display,accountForm);
            }else if (this.getSelectedIndex() == 6) {
                // Indexes 6 to 8 never need a key exchange.
                helpForm = new HelpMenu("help",this,display);
                Navigator.show(display, helpForm);
            } else if (this.getSelectedIndex() == 7) {
                settingForm = new SettingsMenu("setting",this,display);
                Navigator.show(display, settingForm);
            }else if (this.getSelectedIndex() == 8) {
                historyForm = new ServiceSelectForm("history",this,display);
                Navigator.show(display, historyForm);
            } else if (this.getSelectedIndex() == 9) {
                AboutForm aboutForm = new AboutForm("MainForm",display,this);
                Navigator.show(display, aboutForm);
            } else if (this.getSelectedIndex() == 10 ) {
                ExitConfirmForm exitForm = new ExitConfirmForm("exit",display,this);
                Navigator.show(display,exitForm);
            }

        }
    }
}
