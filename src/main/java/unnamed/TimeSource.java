package unnamed;

public final class TimeSource {

  private TimeSource() {}

  // The wall clock in milliseconds.
  public static long currentMillis() {
    return System.currentTimeMillis();
  }
}
