package unnamed;

/**
 * The interface for receiving callbacks from a Driver
 *
 */
public interface DriverListener {

  /**
   * In SingleClientDriver this runs on the worker thread after every selector wake or timeout.
   */
  void onBound(ChannelBinder binder);

  /**
   * Receives null when the loop ended without an exception.
   */
  void onError(Throwable e);
}
