/*
 * Simple packet with type id 22801 carrying two ints, read and written in the same order, first
 * then second; writeTo ignores the version argument, so every version produces the same encoding.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PairPacket extends SimplePacket {

  private int first;
  private int second;

  @Override
  public final short getTypeId() {
    return 22801;
  }

  // Master serializing method.
  @Override
  protected final void writeTo(ByteBuffer out, int version) {
    BufferCodec.writeInt(first, out);
    BufferCodec.writeInt(second, out);
  }

  // Master deserializing method.
  @Override
  protected final void readFrom(ByteBuffer in) {
    first = BufferCodec.readInt(in);
    second = BufferCodec.readInt(in);
  }

  public final int getFirst() {
    return first;
  }

  public final int getSecond() {
    return second;
  }
}
