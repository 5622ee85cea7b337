/*
 * Form that lists one stored fund transfer: its accounts, amount, a status text chosen from the
 * status code, its date and its track number. Delete is always offered. Track is offered only for
 * a non-empty track number with status 2, 3 or 4, and it sends a tracking SMS while a progress
 * alert is shown. Delete removes the record through BillingFacade and then moves to cancelScreen,
 * not to backScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Shows a stored fund transfer with commands to track or delete it.
 */
public class TransferHistoryForm extends LocalizedForm implements CommandListener
{
	private Display display;
	private ListScreen backScreen;
	private FundRecord transfer;
	private Command backCommand;
	private Command requestCommand;
    private Command deleteCommand;
    private Displayable cancelScreen;

	public TransferHistoryForm(String titleKey, ListScreen backScreen, Display display, FundRecord fund, Displayable cancelScreen)
	{
	    super(titleKey);
		transfer = fund;
		this.cancelScreen = cancelScreen;
		this.display = display;
		this.backScreen = backScreen;
		
		// measuring the form
		appendLabel("fromaccount");
        appendRaw(transfer.getAccountNumber());
		appendLabel("toaccount");
		appendRaw(transfer.getDestAccount());
		appendLabel("withamount");
		appendAmount(transfer.getAmount());
		
		// The status is compared as text: "1" success, "0" fail, "4" pending, "2" recfund1, "3"
		// recieved; any other value adds no status line.
		if(transfer.getStatus().equals(String.valueOf(1)))
		{
		  appendLabel("success");
		}
	    else if(transfer.getStatus().equals(String.valueOf(0)))
	    {
		   appendLabel("fail");
	    }
	    else if(transfer.getStatus().equals(String.valueOf(4)))
	    {
		   appendLabel("pending");
	    }
	    else if(transfer.getStatus().equals(String.valueOf(2)))
	    {
        	   appendLabel("recfund1");
        }
	    else if(transfer.getStatus().equals(String.valueOf(3)))
        {
            appendLabel("recieved");
        }
	    
        // The date is shown only when it is non-null and non-empty.
        if(transfer.getDate()!= null && !"".equals(transfer.getDate()))
        {
            appendDate(transfer.getDate());            
        }
        
        backCommand = new MenuCommand("back",Command.BACK, 1);
        deleteCommand = new MenuCommand("cmddelete",Command.ITEM, 1);
        
	    // A blank track number hides both the track number and the track command, so
	    // requestCommand stays null and never matches in commandAction.
	    if(transfer.getTrackNumber() != null && !"".equals(transfer.getTrackNumber()))
        {
        	appendLabel("trackNumber");
            appendRaw(transfer.getTrackNumber());
            if(String.valueOf(2).equals(transfer.getStatus()) ||
               String.valueOf(3).equals(transfer.getStatus()) ||
               String.valueOf(4).equals(transfer.getStatus())
               )
        	{
        		requestCommand = new MenuCommand("request",Command.ITEM, 1);
        	    addCommand(requestCommand);
        	}
        }    
	    addCommand(deleteCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		if(command == backCommand)
		{
			Navigator.show(display, backScreen);
		}
		else if(command == requestCommand)
		{
		    // The request is built from the track number and the record id.
		    TrackRequest trackRequest  = new TrackRequest(transfer.getTrackNumber(), transfer.getId());
		    ProgressAlert progressAlert = new ProgressAlert("sendingMessage",this,display);
      	    // The alert is shown before the send starts.
      	    Navigator.show(display,progressAlert);
      	    SmsManager.getInstance().sendMessage(trackRequest.getMessage(), progressAlert, this, null);  
		}
		else if(command == deleteCommand)
		{
            BillingFacade billingFacade = BillingFacade.getInstance();
            // A failed delete shows the failure and stays on this screen.
            try
            {
                billingFacade.deleteFund(transfer);
            }
            catch(AppException e)
            {
                // On failure the message form returns to this form, so the record stays visible.
                Navigator.show(display, new MessageForm("error", this, display, "fail"));
                return;
            }
            // Success goes to cancelScreen rather than backScreen.
            Navigator.show(display,cancelScreen);   
		}
	}
}
