package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Result screen for a bill: status image, request type, amount and status text, then the date and
 * track number when present.
 */
public class BillStatusForm extends ScreenWithBack implements CommandListener {

    /**
     * This variant always shows "fail" and then the given message.
     */
    public BillStatusForm(String title, Display display, Displayable returnForm, Bill bill, String errorMessage) {
        super(title, display, returnForm);
        measureLabel("status");
        try {
            // The image path comes from the status, so status "1" loads "/1.png". A missing image
            // is only logged, and the rest is still shown.
            measureImage(Image.createImage("/" + bill.getStatus() + ".png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        measureLabel("billrequest");
        // The label key is "type" plus the reference, so reference "3" gives "type3".
        measureLabel(("type" + bill.getReference()));
        measureLabel("withamount");
        measureMaskedPlain(bill.getAmount());
        measureLabel("fail");

        // A null or empty date leaves the date line out.
        if (bill.getDate() != null && !"".equals(bill.getDate())) {
            measureFormattedDate(bill.getDate());
        }
        if (bill.getTrackNumber() != null) {
            measureLabel("trackNumber");
            measureRaw(bill.getTrackNumber());
        }
        measureSmallLabel(errorMessage);
        setCommandListener(this);
    }

    /**
     * Status "1" shows success and "0" shows fail with the error code. "4" shows pending, "2"
     * recbill and "3" recieved. Any other status gets no status label.
     */
    public BillStatusForm(String title, Display display, Displayable returnForm, Bill bill, int errorCode) {
        super(title, display, returnForm);
        measureLabel("status");
        try {
            measureImage(Image.createImage("/" + bill.getStatus() + ".png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        measureLabel("billrequest");
        measureLabel(("type" + bill.getReference()));
        measureLabel("withamount");
        measureMaskedPlain(bill.getAmount());
        // getStatus must not return null here.
        if (bill.getStatus().equals(String.valueOf(1))) {
            measureLabel(("success"));
        } else if (bill.getStatus().equals(String.valueOf(0))) {
            measureLabel(("fail"));
            measureSmallLabel(String.valueOf(errorCode));
        } else if (bill.getStatus().equals(String.valueOf(4))) {
            measureLabel(("pending"));
        } else if (bill.getStatus().equals(String.valueOf(2))) {
            measureLabel(("recbill"));
        } else if (bill.getStatus().equals(String.valueOf(3))) {
            measureLabel(("recieved"));
        }
        if (bill.getDate() != null && !"".equals(bill.getDate())) {
            measureFormattedDate(bill.getDate());
        }
        if (bill.getTrackNumber() != null) {
            measureLabel("trackNumber");
            measureRaw(bill.getTrackNumber());
        }
        setCommandListener(this);
    }

    /**
     * Only the back command is handled. It returns to the screen given to the constructor.
     */
    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == backCommand) {
            Navigator.show(display, returnScreen);
        }
    }
}
