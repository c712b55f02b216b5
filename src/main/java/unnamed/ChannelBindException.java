package unnamed;

/**
 * A connection that could not be bound, with the failure as its cause.
 */
public class ChannelBindException extends Exception {

  public ChannelBindException(Throwable cause) {
    super(cause);
  }
}
