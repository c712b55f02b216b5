package unnamed;

/**
 * Service for binding connections to network addresses.
 *
 */
public interface ChannelBinder {

  /**
   * Implementations report binding failures through ChannelBindException.
   */
  void bind(Connector channel, NetAddress address, Endpoint endpoint)
      throws ChannelBindException;
}
