package unnamed;

import java.nio.ByteBuffer;

/**
 * A response packet, with the same one-byte type id header as RequestPacket.
 */
public abstract class ResponsePacket implements BufferWritable {

  protected ResponsePacket() {}

  protected ResponsePacket(ByteBuffer in) {
    BufferCodec.readByte(in);
  }

  public abstract byte getTypeId();

  /**
   * Hands the packet's values to the visitor of the kind the subclass names.
   */
  public abstract void dispatch(Object v);

  @Override
  public void writeTo(ByteBuffer out) {
    BufferCodec.writeByte(getTypeId(), out);
  }

  @Override
  public String toString() {
    return "\t" + getClass().getSimpleName() + " type " + getTypeId() + ":\n";
  }
}
