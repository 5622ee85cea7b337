package unnamed;

import java.io.InterruptedIOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

/**
 * Sends and receives SMS messages. In order to use this class, we must first
 * instantiate an object of this class and call the start() method with a port
 * number and two callbacks (described below).
 * <p>
 * Then, messages can be sent and received. A queue system allows messages to be
 * queued to be sent out while messages are being received.
 * <p>
 * The result of each outgoing delivery, success or failure, is reported to the
 * SendCallback passed to start(). Failed messages are not sent again.
 * <p>
 * Incoming messages are sent to the ReplyListener passed to start().
 */
public class SmsHandler implements Runnable, MessageListener {
  /** This vector stores messages queued to be sent through SMS */
  protected final Vector queue = new Vector();

  /** This instance is responsible for handling incoming messages */
  protected ReplyListener listener;

  /** This instance is responsible for catching outgoing results */
  protected SendCallback callback;

  /** The port that we will be using to send/receive messages */
  protected String port = null;

  /** This flag determines if the system is stopped */
  protected volatile boolean stopped = false;
  
  /** This acts as a counter for pending incoming messages */
  protected volatile int pendingReceives = 0;
  
  /**
   * Not read or written anywhere in this class.
   */
  protected volatile int sentCount = 0;
  
  protected volatile int threadCount = 1;
  
  private MessageConnection _connection;

  /**
   * Starts the SMS sending and receiving processes.
   *
   * @param listener -- Receives incoming messages.
   * @param callback -- Receives the results of outgoing messages.
   * @param port -- Port we will be using to send/receive messages.
   */
  public boolean start(ReplyListener listener, SendCallback callback,
      String port) {
    // These fields must be set before open(), because open builds its URL from port and registers
    // this object as listener.
    this.listener = listener;
    this.callback = callback;
    this.port = port;

    // Try to open a new connection. Indicate failure.
    boolean connected = open();

    // The worker thread starts only if a connection opened. Otherwise messages queued later are
    // never sent.
    if (connected) {
      // Start the processing thread
      new Thread(this).start();
    }

    return connected;
  }

  /**
   * Processes both outgoing and incoming messages, as well as shutting down the
   * system.
   * <p>
   * This is the main processing loop. It waits until there are queued outgoing
   * messages or pending incoming messages. Then the queue of outgoing messages
   * is processed, and when it is done, any pending incoming messages are
   * processed.
   */
  public void run() {
    // Runs until close() sets stopped. There is one worker, so sends and receives never overlap.
    while (!stopped) {
      // wait until there is something to do
      synchronized (this) {
        // The check and the wait happen under one lock. queueMessage and notifyIncomingMessage add
        // work before they notify under the same lock, so a wake-up cannot be lost between the
        // check and the wait.
        if ((queue.size() == 0) && (pendingReceives == 0)) {
          try {
            this.wait();
          } catch (InterruptedException e) {
          }
        }
      }

      // has the connector has been shutdown by stop?
      if (stopped) {
        // A stop wins over pending work: queued messages are dropped without being sent.
        break;
      }

      // deliver all messages in the queue

      while (queue.size() > 0) {
        // get the next message and deliver it
        deliver((OutgoingSms) queue.firstElement());

        // remove it from the queue even if it failed
        queue.removeElementAt(0);
      }
      
      // process all pending incoming messages
      while(pendingReceives > 0)
      {
        // receive the message and then decrement the pending receives
        receiveMessage();
  
        // The count is decremented under the same lock the listener uses to increment it, so
        // neither update is lost. It drops even when receiveMessage fails.
        synchronized (this)
        {
            pendingReceives --;
        }
      }
    }
  }

  /**
   * This processes an incoming message.
   *
   */
  protected void receiveMessage()
  {
      // Every failure is logged through listener and swallowed, so the worker thread keeps running.
      try
      {
        Message msg;

        // wait for the incoming message
        // this method blocks until a message is available
        msg = _connection.receive();

        // get the raw message data
        String address;
          if (msg instanceof BinaryMessage)
          {
              BinaryMessage dgram = (BinaryMessage)msg;
              byte[] data = dgram.getPayloadData();
              address = dgram.getAddress();
            String addressFromSms = address;
            String port = "";

            // extract the address and port
            // this will strip off the "sms://" portion at the beginning of
            // the
            // address
            // followed by the port (like ":10000")
            int startIndex = 0;
            if (address.startsWith("sms://"))
                startIndex = "sms://".length();
            int dividerIndex = address.lastIndexOf(':');
            if (dividerIndex > startIndex)
            {
              addressFromSms = address.substring(startIndex, dividerIndex);
              port = address.substring(dividerIndex + 1);
            }
            else
                addressFromSms = address.substring(startIndex);
              
            // Data read successfully, so call the callback
            listener.onBinaryReply(addressFromSms, data, port);
          }
          else if (msg instanceof TextMessage)
          {
              String data;
              TextMessage tmsg = (TextMessage)msg;
              data = tmsg.getPayloadText();

              // get the address and port information
              // The same address split as for binary messages is done here for text messages.
              address = tmsg.getAddress();
              String addressFromSms = address;
              String port = "";

              // extract the address and port
              // this will strip off the "sms://" portion at the beginning of the
              // address
              // followed by the port (like ":10000")
              int startIndex = 0;
              if (address.startsWith("sms://"))
                  startIndex = "sms://".length();
              int dividerIndex = address.lastIndexOf(':');
              if (dividerIndex > startIndex)
              {
                addressFromSms = address.substring(startIndex, dividerIndex);
                port = address.substring(dividerIndex + 1);
              }
              else
                  addressFromSms = address.substring(startIndex);
              
              // Data read successfully, so call the callback
              listener.onTextReply(addressFromSms, data, port);
          }
          else
          {
              // this is neither a binary nor a text message
              listener.logMessage("Incoming Error: " +
                      "Non-binary message received");
          }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        listener.logMessage("Incoming Error: '" + e.getMessage() + "'");
      }
    }
  
  /* This will be called when an incoming message arrives.
   * 
   * (non-Javadoc)
   * @see javax.wireless.messaging.MessageListener#notifyIncomingMessage(javax.wireless.messaging.MessageConnection)
   */
  public synchronized void notifyIncomingMessage(MessageConnection conn)
  {
      // increment the incoming connection count
      pendingReceives ++;
      
      // notify the thread
      synchronized(this)
      {
          this.notify();
      }
  }
  /**
   * Opens an SMS connection on the port that was specified in start() and
   * registers this object as its message listener.
   *
   * @return True if everything was set up properly.
   */
  protected boolean open() {

    // the connection will be set to null if there is a problem
    _connection = null;
    String url = null;

    try {
      // open a connection on the configured port
      // all messages sent to this port will be
      // reported to this listener
      url = "sms://:" + port;
      _connection = (MessageConnection) Connector.open(url);
      // Without this listener notifyIncomingMessage is never called, and incoming messages are
      // never read.
      _connection.setMessageListener(this);
    } catch (Exception e) {
      // Any failure to open or register leaves the connection null, and open returns false.
      _connection = null;
    }

    // status to the application
    return (_connection != null);
  }

  /**
   * Sends a text message through SMS. If the address has no port, the
   * configured port is appended.
   *
   * @param sms The message that will be sent.
   */
  protected void deliver(OutgoingSms sms) {

    try {
      // create a new SMS message
      TextMessage smsData = (TextMessage) _connection.newMessage(
              MessageConnection.TEXT_MESSAGE);
      String addr = sms.getAddress();
      
      if(addr.indexOf(':') == -1)
          addr = addr + ":" + port;
      
      // provide the address and port
      String url = "sms://" + addr;
      smsData.setAddress(url);
      smsData.setPayloadText(sms.getText());

      
      // send the message to the JSR 120 for delivery
      _connection.send(smsData);

      // The success callback runs only after send returns without an exception.
      resultCallback(sms).onSuccess(sms);
    } catch (SecurityException se) {
      // alert the user
      resultCallback(sms).onFailure(sms, "Security");
    } catch (InterruptedIOException ioe) {
        
      // just show a message for the moment
      resultCallback(sms).onFailure(sms, "Interrupted");
    } catch (Exception e) {

      // just show a message for the moment
      resultCallback(sms).onError(sms, "OutgoingError:" + e);
    }
  }

  /** The message's own callback, else the one given to start. */
  private SendCallback resultCallback(OutgoingSms sms) {
    return (sms.callback != null) ? sms.callback : callback;
  }

  /**
   * Queues a message whose send result goes to its own callback.
   */
  public void queueMessage(String address, String text, SendCallback cb) {
    OutgoingSms sms = new OutgoingSms(address, text);
    sms.callback = cb;
    queue.addElement(sms);
    synchronized (this) {
      this.notify();
    }
  }

  /**
   * This public function queues a message to be sent through SMS.
   *
   * @param address The destination address.
   * @param text The text to send.
   */
  public void queueMessage(String address, String text) {

    // create a new OutgoingSms to handle the request
    OutgoingSms sms = new OutgoingSms(address,text);

    // add this into our queue
    queue.addElement(sms);

    // notify our processing thread that there is work to do
    synchronized (this) {
      // The element is added before the notify, so the worker sees a non-empty queue when it
      // wakes.
      this.notify();
    }
  }

  /**
   * Stops listening for messages and shuts down the thread.
   *
   */
  public void close() {
    if (_connection != null) {
      try {
          // The listener is removed before closing, so no notification arrives for a closed
          // connection.
          _connection.setMessageListener(null);
          _connection.close();
      } catch (Exception ie) {
      }
      _connection = null;
    }

    // set the stopped flag to true
    stopped = true;

    // notify the main thread So it has a chance to shutdown quickly.
    synchronized (this) {
      // Wakes a waiting worker so it sees stopped and leaves its loop.
      this.notify();
    }
  }

}
