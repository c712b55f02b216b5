package unnamed;

/**
 * The driver interface
 *
 */
public interface Driver {

  /**
   * Begins delivering callbacks to the given listener.
   */
  void start(DriverListener listener);

  void stop();
}
