package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Account management: row 0 lists the own accounts, row 1 the destination accounts.
 */
public class AccountMenuScreen extends LocalizedList implements CommandListener {

    private ListScreen previous;
    private Display display;
    private Command backCommand;
    private Command selectCommand;

    public AccountMenuScreen(String label, Display display, ListScreen previous) {
        super(label);

        this.display = display;
        this.previous = previous;

        this.backCommand = new MenuCommand("back", Command.BACK, 1);
        this.selectCommand = new MenuCommand("select", Command.OK, 1);

        this.addCommand(this.backCommand);
        this.setSelectCommand(this.selectCommand);

        // The order of these rows is what the switch in commandAction relies on.
        this.appendLocalized("myAcc", null);
        this.appendLocalized("dstAcc", null);

        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == this.backCommand) {
            Navigator.show(this.display, this.previous);
        } else if (c == this.selectCommand) {
            switch (this.getSelectedIndex()) {
                case 0:
                    OwnAccountsForm own = new OwnAccountsForm("myAcc", this.display, this);
                    Navigator.show(this.display, own);
                    break;
                case 1:
                    DestAccountsForm dest = new DestAccountsForm("dstAcc", this.display, this);
                    Navigator.show(this.display, dest);
                    break;
            }
        }
    }
}
