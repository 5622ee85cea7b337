// Part of the SMS network stand-in (see SmsNetwork): a javax.wireless.messaging
// MessageConnection. Server mode "sms://:<port>" receives what is sent to that port; a client
// "sms://<number>[:<port>]" only sends.
package stubs.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class SmsConnection implements MessageConnection {

    private final Vector queue = new Vector();
    private MessageListener listener;
    private int port = -1;
    private String url;
    private boolean closed;

    SmsConnection(String url) throws IOException {
        this.url = url;
        if (!url.startsWith("sms://")) {
            throw new IOException("not an sms URL: " + url);
        }
        if (url.startsWith("sms://:")) {
            port = parsePort(url.substring("sms://:".length()));
            SmsNetwork.listen(port, this);
        }
    }

    private static int parsePort(String s) throws IOException {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new IOException("bad port: " + s);
        }
    }

    public Message newMessage(String type) {
        return newMessage(type, port < 0 ? url : null);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        return new SmsText(address, null);
    }

    public int numberOfSegments(Message msg) {
        return 1;
    }

    public void send(Message msg) throws IOException, InterruptedIOException {
        if (closed) {
            throw new IOException("closed");
        }
        if (!(msg instanceof TextMessage)) {
            throw new IllegalArgumentException("only text messages");
        }
        String address = msg.getAddress();
        if (address == null || !address.startsWith("sms://")) {
            throw new IllegalArgumentException("bad address: " + address);
        }
        String rest = address.substring("sms://".length());
        int colon = rest.lastIndexOf(':');
        String number = colon < 0 ? rest : rest.substring(0, colon);
        int toPort = colon < 0 ? 0 : parsePort(rest.substring(colon + 1));
        SmsNetwork.sendFromPhone(number, toPort, ((TextMessage) msg).getPayloadText());
    }

    public synchronized Message receive() throws IOException, InterruptedIOException {
        while (queue.isEmpty()) {
            if (closed) {
                throw new InterruptedIOException("closed");
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
        Message m = (Message) queue.firstElement();
        queue.removeElementAt(0);
        return m;
    }

    public void setMessageListener(MessageListener l) throws IOException {
        listener = l;
    }

    /** An incoming SMS: queued, then announced on another thread. */
    void arrive(Message m) {
        synchronized (this) {
            queue.addElement(m);
            notifyAll();
        }
        final MessageListener l = listener;
        if (l != null) {
            new Thread(new Runnable() {
                public void run() {
                    l.notifyIncomingMessage(SmsConnection.this);
                }
            }, "sms-notify").start();
        }
    }

    public void close() throws IOException {
        synchronized (this) {
            closed = true;
            notifyAll();
        }
        if (port >= 0) {
            SmsNetwork.unlisten(port, this);
        }
    }
}
