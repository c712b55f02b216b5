/*
 * Serializes an item into an internal buffer once, then feeds that content through a BufferEncoder
 * with the types from the last encode call; writeTo relies on encode having run first.
 */
package unnamed;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public final class ByteBufferWriter implements BufferWritable {

  private int[] types;
  private BufferEncoder encoder;
  private ByteBuffer buffer;

  public ByteBufferWriter(BufferEncoder encoder) {
    this.encoder = encoder;
    buffer = ByteBuffer.allocate(500);
  }

  public final void encode(BufferWritable itm, int... types) {
    this.types = types;
    buffer.clear();

    // Grow the buffer until the item fits.
    while (true) {
      try {
        itm.writeTo(buffer);
        break;
      } catch (BufferOverflowException e) {
        // Each overflow drops the partial write and retries in a buffer three times larger, so 500
        // grows to 1500, then 4500.
        buffer = ByteBuffer.allocate(buffer.capacity() * 3);
      }
    }

    buffer.flip();
  }

  @Override
  public final void writeTo(ByteBuffer into) {
    encoder.encode(buffer.slice(), into, types);
  }

  public ByteBufferWriter() {}
}
