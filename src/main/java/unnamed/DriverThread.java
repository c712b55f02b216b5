/*
 * Runs a SingleClientDriver's loop: while running, it selects with a one-second timeout and calls
 * the listener's onBound with the driver. Whatever ends the loop, onError gets the cause, which is
 * null after a normal stop, and the selector is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

final class DriverThread extends Thread {

  private SingleClientDriver driver;

  DriverThread(SingleClientDriver clientDriver, String name) {
    super(name);
    driver = clientDriver;
  }

  @Override
  public final void run() {
    DriverListener listener = driver.listener;
    Throwable err = null;
    assert (null != listener);

    try {
      while (driver.running) {
        driver.selector.select(1000);
        if (interrupted()) {
          throw new InterruptedException();
        }

        listener.onBound(driver);
      }
    } catch (InterruptedException e) {
      err = e;
    } catch (InterruptedIOException e) {
      // Caught before IOException because InterruptedIOException is its subclass; like an
      // interrupt, it ends the loop without logging.
      err = e;
    } catch (RuntimeException e) {
      err = e;
      throw e;
    } catch (Error e) {
      err = e;
      throw e;
    } catch (IOException e) {
      err = e;
      SingleClientDriver.LOG.error("Selector problem");
    } finally {
      listener.onError(err);

      try {
        driver.selector.close();
      } catch (IOException e) {
      }

    }

  }
}
