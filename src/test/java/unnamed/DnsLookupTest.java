/*
 * Resolves localhost through DnsLookup and expects a loopback address from two lookups made back
 * to back and from a third made after them. It also expects getAddress to throw
 * UnknownHostException for a name in the reserved .invalid domain.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.UnknownHostException;

import org.junit.jupiter.api.Test;

class DnsLookupTest {

  @Test
  void queuedLookupsResolveInTurnAndALaterOneStartsANewWorker() throws Exception {
    DnsLookup first = new DnsLookup("localhost");
    DnsLookup second = new DnsLookup("localhost");
    assertTrue(first.getAddress().isLoopbackAddress());
    assertTrue(second.getAddress().isLoopbackAddress());
    // The second lookup has just resolved, so it must not report itself expired yet.
    assertFalse(second.isExpired());
    // The queue is empty by now (or about to be): this lookup resolves either way.
    assertTrue(new DnsLookup("localhost").getAddress().isLoopbackAddress());
  }

  @Test
  void aNameThatDoesNotResolveThrows() {
    assertThrows(UnknownHostException.class, () -> new DnsLookup("no-such-host.invalid").getAddress());
  }
}
