package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Asks for the bill code and the payment code of a bill of the chosen type, then opens the bill
 * send screen.
 */
public class BillCodeForm extends LocalizedForm
    implements
        ItemChangeListener,
        CommandListener {

    private InputField billCodeField;
    private InputField paymentCodeField;

    /* buffers keeping the typed digits; the fields show them localized */
    private StringBuffer billCodeBuffer;
    private StringBuffer paymentCodeBuffer;

    private Bill bill;

    /* the chosen bill type, "1" to "6" */
    private String type;

    private Command nextCommand;

    private Command cancelCommand;

    private Display display;

    private Displayable returnScreen;

    public BillCodeForm(String title,
            Display display,
            Displayable returnScreen,
            Bill bill,
            String type) {
        super(title);
        this.display = display;
        this.returnScreen = returnScreen;
        this.bill = bill;
        this.type = type;

        billCodeBuffer = new StringBuffer();
        paymentCodeBuffer = new StringBuffer();

        nextCommand = new MenuCommand("next", Command.OK, 1);
        cancelCommand = new MenuCommand("cancel", Command.CANCEL, 1);

        billCodeField = new InputField("", "", 13, TextField.ANY);
        paymentCodeField = new InputField("", "", 13, TextField.ANY);

        addCommand(nextCommand);
        addCommand(cancelCommand);

        appendLabel("billCode");
        appendItem(billCodeField);
        appendLabel("paymentCode");
        appendItem(paymentCodeField);

        setCommandListener(this);
        setItemChangeListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == nextCommand) {
            String billCode = billCodeBuffer.toString();
            String paymentCode = paymentCodeBuffer.toString();
            // The bill code carries its service type in its second-to-last digit.
            if (!InputValidator.isDigitsOnly(billCode) || billCode.length() < 2) {
                billCodeField.setValue("");
                Navigator.show(display, new MessageForm("error", this, display, "billcodeError"));
                return;
            }
            // The amount is the payment code without its last five digits, in thousands.
            if (!InputValidator.isDigitsOnly(paymentCode) || paymentCode.length() < 6) {
                paymentCodeField.setValue("");
                Navigator.show(display, new MessageForm("error", this, display, "paymentcodeError"));
                return;
            }
            String billType = billCode.substring(billCode.length() - 2, billCode.length() - 1);
            if (billType.charAt(0) < '1' || billType.charAt(0) > '6') {
                billCodeField.setValue("");
                Navigator.show(display, new MessageForm("error", this, display, "serviceError"));
                return;
            }
            if (!billType.equals(type)) {
                // Shows the chosen type and the type of the entered code.
                Navigator.show(display, new MessageForm("error", this, display, billType, type, 0));
                return;
            }
            bill.setBillCode(billCode);
            bill.setPaymentCode(paymentCode);
            bill.setBillType(type);
            bill.setAmount(paymentCode.substring(0, paymentCode.length() - 5) + "000");
            BillPaymentForm paymentForm = new BillPaymentForm("bill", display, returnScreen, bill);
            Navigator.show(display, paymentForm);
        } else if (c == cancelCommand) {
            Navigator.show(display, returnScreen);
        }
    }

    /**
     * Rebuilds a buffer from its field: it keeps the field text, read with Latin digits, only when
     * it is all digits, and the field then shows the buffer localized.
     */
    private void updateInput(InputField field, StringBuffer buffer) {
        buffer.delete(0, buffer.length());
        String typed = PersianText.toLatinDigits(field.getValue());
        if (InputValidator.isDigitsOnly(typed)) {
            buffer.append(typed);
        }
        field.setValue(PersianText.toLocalText(buffer.toString()));
    }

    public void itemChanged(ScreenItem item) {
        if (item == billCodeField) {
            updateInput(billCodeField, billCodeBuffer);
        } else if (item == paymentCodeField) {
            updateInput(paymentCodeField, paymentCodeBuffer);
        }
    }
}
