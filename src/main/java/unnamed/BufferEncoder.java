package unnamed;

import java.nio.ByteBuffer;

/**
 * Handed in by the caller of ByteBufferWriter, which passes it the written bytes and their types.
 */
public interface BufferEncoder {

  void encode(ByteBuffer from, ByteBuffer into, int[] types);
}
