/*
 * Builds a read-only summary of one bill: a status image, the bill type and amount, a result
 * label, and the date and track number when present. The first constructor always shows the "fail"
 * label followed by the given error text, while the second picks the label from the bill's status
 * code. Only the back command, inherited from BackCommandForm, is handled.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class BillStatusForm extends BackCommandForm implements CommandListener {

    public BillStatusForm(String title, Display display, Displayable returnForm, Bill bill, String errorMessage) {
        super(title, returnForm, display);
        appendLabel("status");
        try {
            // The image path is built from the status, so status "1" loads "/1.png"; a missing or
            // unreadable image is printed and skipped, and the rest of the form is still built.
            appendImage(Image.createImage("/" + bill.getStatus() + ".png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        appendLabel("billrequest");
        // The label key is "type" followed by the bill type, so type 2 gives "type2".
        appendLabel("type" + bill.getBillType());
        appendLabel("withamount");
        appendAmount(bill.getAmount());
        appendLabel("fail");

        // An empty date string is treated like a missing one.
        if (bill.getDate() != null && !"".equals(bill.getDate())) {
            appendDate(bill.getDate());
        }
        if (bill.getTrackNumber() != null) {
            appendLabel("trackNumber");
            appendRaw(bill.getTrackNumber());
        }
        appendSmallLabel(errorMessage);
        setCommandListener(this);
    }

    public BillStatusForm(String title, Display display, Displayable returnForm, Bill bill, int errorCode) {
        super(title, returnForm, display);
        appendLabel("status");
        try {
            appendImage(Image.createImage("/" + bill.getStatus() + ".png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        appendLabel("billrequest");
        appendLabel("type" + bill.getBillType());
        appendLabel("withamount");
        appendAmount(bill.getAmount());
        // Status "1" shows success, "0" shows fail plus the numeric error code, "4" shows pending,
        // and "2" and "3" have their own labels; any other status adds no result label.
        if (bill.getStatus().equals(String.valueOf(1))) {
            appendLabel("success");
        } else if (bill.getStatus().equals(String.valueOf(0))) {
            appendLabel("fail");
            appendSmallLabel(String.valueOf(errorCode));
        } else if (bill.getStatus().equals(String.valueOf(4))) {
            appendLabel("pending");
        } else if (bill.getStatus().equals(String.valueOf(2))) {
            appendLabel("recbill");
        } else if (bill.getStatus().equals(String.valueOf(3))) {
            appendLabel("recieved");
        }
        if (bill.getDate() != null && !"".equals(bill.getDate())) {
            appendDate(bill.getDate());
        }
        if (bill.getTrackNumber() != null) {
            appendLabel("trackNumber");
            appendRaw(bill.getTrackNumber());
        }
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == backCommand) {
            Navigator.show(display, returnScreen);
        }
    }
}
