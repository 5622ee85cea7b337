/*
 * Lists five help topics with icons and opens the matching help form when one is selected. It
 * passes itself as that form's previous screen, so back from the form lands here, and back from
 * this list returns to the screen it was built from.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class HelpMenu extends LocalizedList implements CommandListener {


    private Displayable previous;
    private Display display;
    private Command backCommand;
    private Command selectCommand;

    /**
     * previous arrives as a ListScreen but is kept only as a Displayable, because it is used only
     * as a navigation target.
     */
    public HelpMenu(String label, ListScreen previous, Display display) {
        super(label);

        this.display = display;
        this.previous = previous;

        this.backCommand = new MenuCommand( "back", Command.BACK, 1 );
        this.selectCommand = new MenuCommand( "select", Command.ITEM, 1 );

        this.addCommand(this.backCommand);
        // Installing select as the list's select command makes choosing an entry fire
        // commandAction with it.
        this.setSelectCommand(this.selectCommand);

        try {
            // Entries are appended in the order the switch below expects: 0 balance, 1 PIN, 2
            // transfer, 3 bill, 4 cheque tracking.
            this.appendLocalized("ACC", Image.createImage("/balance.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("Password", Image.createImage("/pin.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("transfer", Image.createImage("/fund.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("bill", Image.createImage("/bill.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("trackCheque", Image.createImage("/trace.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.setCommandListener(this);
    }


    public void commandAction(Command c, Displayable d) {

        if( c == this.backCommand ) {
            Navigator.show(this.display, this.previous);
        } else if ( c == this.selectCommand ) {

            // Cases are matched by index. Any other value, such as -1 when nothing is selected,
            // matches no case, and nothing happens.
            switch( this.getSelectedIndex() ) {
                case 0:
                    // Each help form gets this menu as its previous screen and the same Display to
                    // navigate with.
                    BalanceHelpForm help = new BalanceHelpForm("BalanceHelp", this, this.display);
                    Navigator.show(this.display, help);
                    break;
                case 1:
                    PinChangeHelpForm pinHelp = new PinChangeHelpForm("passwordhelp", this, this.display);
                    Navigator.show(this.display, pinHelp);
                    break;
                case 2:
                    // Fund Transfer
                    TransferHelpForm helpScreen = new TransferHelpForm("transferhelp", this, this.display );
                    Navigator.show(this.display, helpScreen);
                    break;
                case 3:
                    // Bill Payment
                    BillHelpForm billHelp = new BillHelpForm("paybillhelp", this, this.display);
                    Navigator.show( this.display, billHelp);
                    break;
                case 4:
                    ChequeTrackHelpForm form = new ChequeTrackHelpForm("trackhelp", this, this.display);
                    Navigator.show(this.display, form);
                    break;
            }

        }


    }
}
