/*
 * Shows a fund transfer held in a FundRecord, with its source account, destination account and
 * amount, plus a tariff line when the fund tariff has an amount. On send, the record first takes
 * the FundMessage's random id and status "4". A progress alert is then shown while SmsManager
 * sends the message. Cancel returns to the parent screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class TransferForm extends AbstractSendScreen implements CommandListener {


    /**
     * The record must be a FundRecord, since the constructor and commandAction cast it without
     * checking.
     */
    public TransferForm(String title, Display display, Displayable parent, ServiceRecord record) {
        super(title, display, parent, record);
        appendLabel("sourceAccNumber");
        appendRaw(((FundRecord) record).getAccountNumber());
        appendLabel("destAccNumber");
        appendRaw(((FundRecord) record).getDestAccount());
        appendLabel("amount");
        appendAmount(((FundRecord) record).getAmount());

        // Runs after the amount, so the tariff lines come last in the form.
        addTariffFields();


        setCommandListener(this);
    }

    public void addTariffFields() {

        try {
            // The two labels go around the tariff amount only when it is non-null and non-empty; a
            // NullPointerException or AppException while reading it leaves the form without the
            // line.
            if (tariffs.getFundTariff() != null
                    && tariffs.getFundTariff().getAmount() != null
                    && !"".equals(tariffs.getFundTariff().getAmount())) {
                appendLabel("tariff1");
                appendRaw(tariffs.getFundTariff().getAmount());
                appendLabel("tariff2");
            }
        } catch (NullPointerException ex) {
            //chillax, it happens.
        }
        catch (AppException appExcept) {
            //chillax, it happens.
        }


    }


    public void commandAction(Command command, Displayable displayable) {

        if (command == sendCommand) {
            //make a fund message for sending
            FundMessage fundMessage = new FundMessage((FundRecord) record);
            //UPDATE THE SMS ID HERE
            ((FundRecord) record).setId(fundMessage.getRandomId());
            ((FundRecord) record).setStatus(String.valueOf(4));

            //make a sending Screen
            ProgressAlert sendingScreen = new ProgressAlert("sendingMessage", this, display);
            Navigator.show(display, sendingScreen);
            SmsManager.getInstance().sendMessage(fundMessage.getMessage(), sendingScreen, this, record);

        } else if (command == cancelCommand) {
            Navigator.show(display, parentScreen);
        }
    }
}
