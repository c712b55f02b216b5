/*
 * Drives SingleClientDriver's worker through a Recorder listener. Recorder queues the thread name
 * of every onBound call and completes a future with the first onError argument. Tests wait on that
 * queue with timeouts. They check that start calls onBound on a thread named after the driver and
 * that bind registers the Connector's channel for reading on the driver's selector. They also
 * check that stop ends the calls and closes the selector, and that a listener failure reaches both
 * onError and the error handler.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SingleClientDriverTest {

  static final class Recorder implements DriverListener {
    final BlockingQueue<String> bound = new LinkedBlockingQueue<>();
    /**
     * complete keeps only the first value, while errors counts every onError call.
     */
    final CompletableFuture<Throwable> error = new CompletableFuture<>();
    final AtomicInteger errors = new AtomicInteger();
    /**
     * When set, every onBound call throws it, to drive the failure path.
     */
    RuntimeException failure;

    @Override
    public void onBound(ChannelBinder binder) {
      bound.add(Thread.currentThread().getName());
      if (null != failure) {
        throw failure;
      }
    }

    @Override
    public void onError(Throwable e) {
      errors.incrementAndGet();
      error.complete(e);
    }
  }

  /**
   * Returns null if nothing arrives in time, so assertNull checks for silence and assertNotNull
   * for a call.
   */
  static String nextBound(Recorder recorder, long millis) throws InterruptedException {
    return recorder.bound.poll(millis, TimeUnit.MILLISECONDS);
  }

  @Test
  void startCallsOnBoundOnTheWorkerAtLeastOnceASecond() throws Exception {
    Recorder recorder = new Recorder();
    SingleClientDriver driver = new SingleClientDriver("one");
    driver.start(recorder);
    // The worker's name is "Single Client Driver-" plus the constructor's argument, and a second
    // call must follow within 1.5 seconds.
    assertEquals("Single Client Driver-one", nextBound(recorder, 1500));
    assertNotNull(nextBound(recorder, 1500));
    driver.stop();
  }

  @Test
  void bindRegistersALoopbackConnectionAndWakesTheWorker() throws Exception {
    try (ServerSocketChannel server = ServerSocketChannel.open()) {
      // Port 0 lets the system choose a free port, read back through getLocalPort.
      server.bind(new InetSocketAddress("127.0.0.1", 0));
      SocketChannel[] opened = new SocketChannel[1];
      Connector connector = (address, endpoint) -> {
        try {
          opened[0] = SocketChannel.open(new InetSocketAddress(address.getHost(), address.getPort()));
          // Registering with a Selector needs a non-blocking channel; a blocking one makes
          // register throw IllegalBlockingModeException.
          opened[0].configureBlocking(false);
          return new ClientChannel(opened[0]);
        } catch (IOException e) {
          // connect declares no checked exception, so the IOException is wrapped.
          throw new RuntimeException(e);
        }
      };
      Recorder recorder = new Recorder();
      SingleClientDriver driver = new SingleClientDriver("bind");
      driver.start(recorder);
      // Waits for the worker's first onBound call before binding.
      assertNotNull(nextBound(recorder, 1500));

      driver.bind(connector, new NetAddress("127.0.0.1", server.socket().getLocalPort()), new Endpoint() {});
      // A further onBound within 300 ms, far sooner than the 1.5-second waits used elsewhere,
      // shows bind woke the worker.
      assertNotNull(nextBound(recorder, 300));
      // The key registered on the driver's selector must carry a SelectionHandler attachment and
      // be interested only in reads.
      SelectionKey key = opened[0].keyFor(driver.selector);
      assertInstanceOf(SelectionHandler.class, key.attachment());
      assertEquals(SelectionKey.OP_READ, key.interestOps());
      driver.stop();
      opened[0].close();
    }
  }

  @Test
  void bindOfAClosedChannelThrowsChannelBindException() throws Exception {
    // A channel closed before bind makes register throw ClosedChannelException, which bind must
    // wrap as the cause of ChannelBindException.
    SocketChannel closed = SocketChannel.open();
    closed.close();
    SingleClientDriver driver = new SingleClientDriver("closed");
    ChannelBindException e = assertThrows(ChannelBindException.class,
        () -> driver.bind((address, endpoint) -> new ClientChannel(closed), new NetAddress("127.0.0.1", 1), null));
    assertInstanceOf(ClosedChannelException.class, e.getCause());
  }

  @Test
  void stopEndsTheLoop() throws Exception {
    Recorder recorder = new Recorder();
    SingleClientDriver driver = new SingleClientDriver("stop");
    driver.start(recorder);
    assertNotNull(nextBound(recorder, 1500));
    driver.stop();
    // After stop, onError must be called once, with null, within 500 ms.
    assertNull(recorder.error.get(500, TimeUnit.MILLISECONDS));
    // Clearing drops onBound calls made before stop took effect, so only later calls count.
    recorder.bound.clear();
    assertNull(nextBound(recorder, 1200));
    assertEquals(1, recorder.errors.get());
    assertFalse(driver.selector.isOpen());
  }

  @Test
  void aFailingListenerReachesOnErrorAndTheErrorHandler() throws Exception {
    Recorder recorder = new Recorder();
    recorder.failure = new IllegalStateException("listener failed");
    CompletableFuture<Throwable> handled = new CompletableFuture<>();
    SingleClientDriver driver = new SingleClientDriver("fail");
    // The handler receives a thread and the exception, and the test keeps only the exception.
    driver.setErrorHandler((thread, e) -> handled.complete(e));
    driver.start(recorder);
    // The very exception thrown by the listener must reach both onError and the handler.
    assertSame(recorder.failure, recorder.error.get(1500, TimeUnit.MILLISECONDS));
    assertSame(recorder.failure, handled.get(1500, TimeUnit.MILLISECONDS));
  }
}
