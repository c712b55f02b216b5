/*
 * Anything that writes its own bytes into a given ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferWritable {

  void writeTo(ByteBuffer out);
}
