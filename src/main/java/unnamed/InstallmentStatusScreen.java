package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Shows an installment's outcome. Items appear in the order they are measured.
 */
public class InstallmentStatusScreen extends BackCommandForm implements CommandListener {

	public InstallmentStatusScreen(String title, Display display, Displayable returnScreen, Installment transaction, int errorCode) {
		super(title, returnScreen, display);
		appendLabel("status");
		
		try {
			// The image is named after the status; if it fails to load, the trace is printed and
			// the screen is built without it.
			appendImage(Image.createImage("/" + transaction.getStatus() + ".png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		appendLabel("installmentfrom");
		appendRaw(transaction.getAccountNumber());
		
		appendLabel("toaccount");
		appendRaw(transaction.getDestAccount());
		
		appendLabel("withamount");
		appendAmount(transaction.getAmount());
		
		// Status 1 success, 0 fail plus numeric error code, 4 pending; 2 and 3 have their own
		// labels. Any other status adds no label.
		if(transaction.getStatus().equals(String.valueOf(1))) {
			appendLabel("success");
		} else if (transaction.getStatus().equals(String.valueOf(0))){
			appendLabel("fail");
			appendSmallLabel(String.valueOf(errorCode));
		} else if(transaction.getStatus().equals(String.valueOf(4))){
			appendLabel("pending");
		} else if (transaction.getStatus().equals(String.valueOf(2))){
			appendLabel("recfund1");
		}else if(transaction.getStatus().equals(String.valueOf(3))){
			appendLabel("recieved");
		}
		
		if(transaction.getDate() != null && !"".equals(transaction.getDate())) {
			appendDate(transaction.getDate());
		}
		
		// A non-null track number is shown even when empty, unlike the note.
		if (transaction.getTrackNumber() != null) {
			appendLabel("trackNumber");
			appendRaw(transaction.getTrackNumber());
		}
		
		setCommandListener(this);
	}
	
	/**
	 * Variant for a text error code. It always shows "fail", whatever the status, and puts the
	 * error code last.
	 */
	public InstallmentStatusScreen(String title, Display display, Displayable returnScreen, Installment transaction, String errorCode) {
		super(title, returnScreen, display);
		appendLabel("status");
		
		try {
			appendImage(Image.createImage("/" + transaction.getStatus() + ".png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		appendLabel("installmentfrom");
		appendRaw(transaction.getAccountNumber());
		
		appendLabel("toaccount");
		appendRaw(transaction.getDestAccount());
		
		appendLabel("withamount");
		appendAmount(transaction.getAmount());
		
		appendLabel("fail");
		
		if(transaction.getDate() != null && !"".equals(transaction.getDate())) {
			appendDate(transaction.getDate());
		}
		
		if (transaction.getTrackNumber() != null) {
			appendLabel("trackNumber");
			appendRaw(transaction.getTrackNumber());
		}
		
		appendSmallLabel(errorCode);
		setCommandListener(this);
	}

	/**
	 * Only the back command is handled.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			Navigator.show(display, returnScreen);
		}
	}

}
