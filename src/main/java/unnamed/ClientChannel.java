package unnamed;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

/**
 * A connection a Connector opened: the caller's non-blocking channel and its handler.
 */
public class ClientChannel {

  private final SelectableChannel channel;
  private SelectionHandler handler;

  public ClientChannel(SelectableChannel channel) {
    this.channel = channel;
  }

  // Registers for reading; a closed channel throws ClosedChannelException.
  public final SelectionKey register(Selector selector) throws ClosedChannelException {
    return channel.register(selector, SelectionKey.OP_READ);
  }

  public final void setHandler(SelectionHandler handler) {
    this.handler = handler;
  }
}
