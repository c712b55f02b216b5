/*
 * Drives connections on one Selector serviced by a single daemon DriverThread. The constructor
 * opens the selector and creates the thread unstarted; start records the listener and then starts
 * the thread, and stop clears the volatile running flag. bind connects a channel, registers it and
 * attaches one SelectionHandler to both the key and the channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SingleClientDriver implements ChannelBinder, Driver {

  static final Log LOG = LogFactory.getLog(SingleClientDriver.class);
  Selector selector;
  private final Thread worker;
  volatile boolean running = true;
  DriverListener listener;

  public SingleClientDriver(String name) {
    try {
      selector = Selector.open();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    worker = new DriverThread(this, "Single Client Driver-" + name);
    worker.setDaemon(true);
  }

  public final void bind(Connector channel, NetAddress address, Endpoint endpoint) throws ChannelBindException {
    try {
      ClientChannel ch = channel.connect(address, endpoint);
      SelectionKey key = ch.register(selector);
      SelectionHandler blockingHandler = new SelectionHandler(key);
      key.attach(blockingHandler);
      ch.setHandler(blockingHandler);
      // wakeup makes a pending select return at once rather than after its one-second timeout.
      selector.wakeup();
    } catch (ClosedChannelException e) {
      throw new ChannelBindException(e);
    }
  }

  @Override
  public final void start(DriverListener listener) {
    assert (this.listener == null);
    // The listener is set before the thread starts because DriverThread reads it once at startup
    // and asserts it is non-null.
    this.listener = listener;
    worker.start();
  }

  // Wakes the selector so the worker thread sees the change.
  @Override
  public final void stop() {
    running = false;
    selector.wakeup();
  }

  public final void setErrorHandler(Thread.UncaughtExceptionHandler errorHandler) {
    worker.setUncaughtExceptionHandler(errorHandler);
  }
}
