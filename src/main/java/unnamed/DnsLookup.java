/*
 * Resolves host names on a shared background thread and lets callers wait up to three seconds for
 * the result. Each new lookup joins a queue guarded by LOCK; if the queue was empty, that lookup's
 * own thread starts and resolves every queued entry in turn, notifying each one's waiters. When
 * the worker finds no successor it clears the head, so the next lookup starts a fresh thread.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import lombok.SneakyThrows;

public final class DnsLookup extends Thread {

  private static final Object LOCK = new Object();
  private static DnsLookup head;
  private final String host;
  private final long startTime;
  private long expiry;

  private InetAddress address;
  private UnknownHostException failure;

  private DnsLookup next;

  public DnsLookup(String name) {
    host = name;
    long now = TimeSource.currentMillis();
    startTime = now;
    // A lookup starts valid for 3 minutes (180000 ms); a successful resolution adds 60 more
    // minutes.
    expiry = now + 60000L * 3L;
    enqueue(this);
  }

  // Appends to the pending queue; the first entry becomes the worker thread.
  private static void enqueue(DnsLookup lookup) {
    synchronized (LOCK) {
      if (null != head) {
        DnsLookup last;
        for (last = head; null != last.next; last = last.next)
          ;

        last.next = lookup;
      } else {
        head = lookup;
        head.setDaemon(true);
        head.start();
      }
    }
  }

  private static DnsLookup dequeue(DnsLookup previous) {
    synchronized (LOCK) {
      if (null == previous) {
        return head;
      } else if (null == previous.next) {
        head = null;
        return null;
      } else {
        return previous.next;
      }
    }
  }

  @Override
  public final void run() {
    DnsLookup current;

    for (current = dequeue(null); null != current; current = dequeue(current)) {
      try {
        InetAddress[] addresses = InetAddress.getAllByName(current.host);
        if (1 == addresses.length) {
          current.address = addresses[0];
        } else {
          // With several addresses the current time picks one; for example, 3 addresses at a
          // millisecond count of 1000 gives index 1.
          current.address = addresses[Math.abs((int) (TimeSource.currentMillis() % addresses.length))];
        }

        current.expiry += 60000L * 60L;
      } catch (UnknownHostException e) {
        current.failure = e;
      }

      synchronized (current) {
        current.notifyAll();
      }
    }

  }

  public final boolean isExpired() {
    if (TimeSource.currentMillis() > expiry) {
      return true;
    } else {
      return false;
    }
  }

  @SneakyThrows
  public final synchronized InetAddress getAddress() throws UnknownHostException {
    long now;
    // Waits only the part of 3000 ms not yet spent since creation, so a lookup made 1200 ms ago
    // waits at most 1800 ms; the remain > 0 test keeps wait from receiving 0, which would block
    // without limit.
    for (int remain = (int) (3000L - (TimeSource.currentMillis() - startTime));
        remain > 0
            && null == address
            && null == failure;
        remain = (int) (remain - (TimeSource.currentMillis() - now))) {
      now = TimeSource.currentMillis();
      wait(remain);
    }

    if (null != address) {
      return address;
    } else if (null != failure) {
      throw failure;
    } else {
      throw new UnknownHostException("dns lookup for " + host + " did not return after " + (TimeSource.currentMillis() - startTime) + "ms");
    }
  }
}
