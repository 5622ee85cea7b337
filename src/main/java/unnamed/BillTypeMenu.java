/*
 * Shows six bill types with icons. Selecting one opens BillCodeForm for the shared Bill with the
 * chosen type code, and back returns to the screen given as parent.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class BillTypeMenu extends LocalizedList implements CommandListener {


    private Displayable parent;
    private Display display;
    private Bill bill;
    private Command backCommand;
    private Command selectCommand;



    /**
     * parent is both the back target here and the parent handed on to BillCodeForm.
     */
    public BillTypeMenu(String label, Displayable parent, Display display, Bill bill) {
        super(label);
        this.display = display;
        this.parent = parent;
        this.bill = bill;

        this.backCommand = new MenuCommand("back", Command.BACK, 1);
        this.selectCommand = new MenuCommand("select", Command.ITEM, 1);

        this.addCommand(this.backCommand);
        // Installing this as the list's select command makes choosing an entry fire commandAction
        // with it, matched there by identity.
        this.setSelectCommand(this.selectCommand);

        try {
            // The position of each entry gives the type code, so reordering these appends changes
            // the codes that are sent.
            this.appendLocalized("type1", Image.createImage("/water.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("type2", Image.createImage("/bargh.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("type3", Image.createImage("/gaz.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("type4", Image.createImage("/mokhaberat.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("type5", Image.createImage("/mobile.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.appendLocalized("type6", Image.createImage("/shahrdari.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.setCommandListener(this);




    }




    public void commandAction(Command c, Displayable d) {



        if( c == this.selectCommand){

            // The type code is the one-based list position as a string: the third entry, index 2,
            // passes "3".
            BillCodeForm form = new BillCodeForm("bill", this.display, this.parent, this.bill, String.valueOf(this.getSelectedIndex() + 1));

            Navigator.show(this.display, form);

        } else if ( c == this.backCommand) {
            Navigator.show(this.display, this.parent);
        }

    }


}
