/*
 * Displays one bill's details: its type, amount, a status label, and the date and tracking number
 * when present. It also offers back, delete and, for some statuses, request commands. The form is
 * its own command listener. Back returns to the menu passed in. Request shows a progress alert and
 * sends an SMS tracking request. Delete removes the bill through BillingFacade and then opens
 * returnDisplayable, or shows an error form and stays here if deletion fails.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BillHistoryForm extends LocalizedForm implements CommandListener {
   
   private ListScreen menu;
   private Display display;
   
   private Bill bill;
   
   private Command backCommand;
   private Command deleteCommand;
   private Command requestCommand;
   
   private Displayable returnDisplayable;
   
   public BillHistoryForm(String title, ListScreen menu, Display disp, Bill bill, Displayable returnDisplayable)
   {
      super(title);
      this.bill = bill;
      this.returnDisplayable = returnDisplayable;
      display = disp;
      this.menu = menu;
      
      appendLabel("billrequest");
      // The label key is built by appending the bill type, so type 2 looks up the key "type2".
      appendLabel("type" + bill.getBillType());
      appendLabel("withamount");
      appendAmount(bill.getAmount());
      // The status string is compared against code digits: 1 success, 0 fail, 4 pending, 2
      // recbill, 3 recieved. Any other status adds no status label.
      if( bill.getStatus().equals(String.valueOf(1)) )
      		appendLabel("success");
      else if(bill.getStatus().equals(String.valueOf(0)) )
   		appendLabel("fail");
      else if(bill.getStatus().equals(String.valueOf(4)) )
   		appendLabel("pending");
      else if(bill.getStatus().equals(String.valueOf(2)) )
   		appendLabel("recbill");
      else if(bill.getStatus().equals(String.valueOf(3)) )
   		appendLabel("recieved");
      
      if( bill.getDate() != null  && ! "".equals(bill.getDate())  )
      {
      	appendDate(bill.getDate());
      }
      	
      backCommand =  new MenuCommand("back", Command.BACK, 1);
      deleteCommand =  new MenuCommand("cmddelete", Command.SCREEN, 1);
      
      if( bill.getTrackNumber() != null && !"".equals(bill.getTrackNumber()))
      {
      	appendLabel("trackNumber");
      	appendRaw(bill.getTrackNumber());
      }
      
      // The request command is created and added only for statuses 2, 3 and 4. For every other
      // status, requestCommand stays unset.
      if( String.valueOf(2).equals(bill.getStatus())
      	|| String.valueOf(3).equals(bill.getStatus())
      	|| String.valueOf(4).equals(bill.getStatus())
      	)
      	{
      		requestCommand =  new MenuCommand("request", Command.SCREEN, 1);
      		addCommand(requestCommand);
      	}
      addCommand(deleteCommand);
      addCommand(backCommand);
      
      setCommandListener(this);
   }

	public void commandAction(Command cmd, Displayable displ) {
		if(cmd == backCommand)
		{
			Navigator.show(display , menu);
		}
		else if( cmd == requestCommand)
		{
			TrackRequest ref = new TrackRequest(bill.getTrackNumber(), bill.getId());

			// The progress alert is shown before sending. The same alert and this form are handed
			// to sendMessage.
			ProgressAlert alert = new ProgressAlert("sendingMessage", this, display);
			Navigator.show(display, alert);

			SmsManager.getInstance().sendMessage(ref.getMessage(), alert, this, null);
		}
		else if( cmd == deleteCommand )
		{
			BillingFacade facade = BillingFacade.getInstance();
			try {
				facade.deleteBill(bill);
			} catch (AppException e) {
				// a failed deletion shows the failure and stays on this screen
				Navigator.show(display, new MessageForm("error", this, display, "fail"));
				return;
			}
			
			// On a successful delete, control goes to returnDisplayable rather than to the menu
			// that back uses.
			Navigator.show(display , returnDisplayable);
		}
	}
}
