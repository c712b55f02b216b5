package unnamed;

import java.nio.channels.SelectionKey;

/**
 * Attached to a bound connection's key, and set on its ClientChannel.
 */
public class SelectionHandler {

  private final SelectionKey key;

  public SelectionHandler(SelectionKey key) {
    this.key = key;
  }
}
