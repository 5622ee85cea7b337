// Part of the SMS network stand-in (see SmsNetwork): one text SMS.
package stubs.sms;

import java.util.Date;

import javax.wireless.messaging.TextMessage;

public class SmsText implements TextMessage {

    private String address;
    private String text;
    private Date timestamp = new Date();

    SmsText(String address, String text) {
        this.address = address;
        this.text = text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getPayloadText() {
        return text;
    }

    public void setPayloadText(String text) {
        this.text = text;
    }
}
