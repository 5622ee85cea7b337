// Part of the SMS network stand-in (see SmsNetwork): MicroEmulator's Connector delegate for the
// "sms" scheme.
package stubs.sms;

import java.io.IOException;

import javax.microedition.io.Connection;

import org.microemu.microedition.io.ConnectorAdapter;

public class SmsConnector extends ConnectorAdapter {

    public Connection open(String name, int mode, boolean timeouts) throws IOException {
        return new SmsConnection(name);
    }
}
