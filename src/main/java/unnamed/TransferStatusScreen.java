package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Shows the status of a fund transfer together with its status image
 * and related fields.
 */
public class TransferStatusScreen extends BackCommandForm implements CommandListener
{
    /**
     * Builds the result screen for the given fund transfer.
     * @param titleKey
     * @param display
     * @param backScreen
     * @param fund
     * @param failCode
     */
    public TransferStatusScreen(String titleKey, Display display, Displayable backScreen, FundRecord fund, int failCode)
    {
        // Items appear in the order measured below: status label, status image, accounts, amount,
        // status text, date, track number.
        super(titleKey, backScreen, display);
        appendLabel("status");
        try
        {
            // The image path comes from the status text, e.g. status "2" loads "/2.png". A missing
            // resource is only logged, and the screen is built without the image.
            appendImage(Image.createImage("/" + fund.getStatus() + ".png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        appendLabel("fromaccount");
        appendRaw(fund.getAccountNumber());
        appendLabel("toaccount");
        appendRaw(fund.getDestAccount());
        appendLabel("withamount");
        appendAmount(fund.getAmount());
        
        // Status codes are compared as text, as in TransferHistoryForm. Only status "0" also
        // shows the numeric failCode.
        if(fund.getStatus().equals(String.valueOf(1)))
        {
          appendLabel("success");
        }
        else if(fund.getStatus().equals(String.valueOf(0)))
        {
           appendLabel("fail");
           appendSmallLabel(String.valueOf(failCode));
        }
        else if(fund.getStatus().equals(String.valueOf(4)))
        {
           appendLabel("pending");
        }
        else if(fund.getStatus().equals(String.valueOf(2)))
        {
               appendLabel("recfund1");
        }
        else if(fund.getStatus().equals(String.valueOf(3))) 
        {
            appendLabel("recieved");
        }
        if(fund.getDate()!= null && !"".equals(fund.getDate()))
        {
            appendDate(fund.getDate());            
        }
        // Only null is tested here, so an empty track number still adds the label and an empty
        // value.
        if(fund.getTrackNumber() != null)
        {
        	appendLabel("trackNumber");
            appendRaw(fund.getTrackNumber());
        }
        setCommandListener(this);
    }
    
    /**
     * Builds a failed result screen for the given fund transfer.
     * @param titleKey
     * @param display
     * @param backScreen
     * @param fund
     * @param failCode
     */
    public TransferStatusScreen(String titleKey, Display display, Displayable backScreen, FundRecord fund, String failCode)
    {
        // This overload always shows "fail" whatever the stored status is, and puts the failure
        // code last, after the date and track number.
        super(titleKey, backScreen, display);
        appendLabel("status");
        try
        {
            appendImage(Image.createImage("/" + fund.getStatus() + ".png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        appendLabel("fromaccount");
        appendRaw(fund.getAccountNumber());
        appendLabel("toaccount");
        appendRaw(fund.getDestAccount());
        appendLabel("withamount");
        appendAmount(fund.getAmount());
           appendLabel("fail");
           if(fund.getDate()!= null && !"".equals(fund.getDate()))
           {
               appendDate(fund.getDate());            
           }
           if(fund.getTrackNumber() != null)
           {
           	appendLabel("trackNumber");
               appendRaw(fund.getTrackNumber());
           }
           appendSmallLabel(String.valueOf(failCode));
        
        setCommandListener(this);
    }    
    
    

    /**
     * Only the back command is handled; any other command does nothing.
     */
    public void commandAction(Command command, Displayable displayable)
    {
        if(command == backCommand)
        {
            Navigator.show(display, returnScreen);
        }
    }
    
}
