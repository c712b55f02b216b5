package unnamed;

import java.nio.ByteBuffer;

/**
 * A request packet. Its header is the type id, one byte, which tells a reader the class to decode.
 */
public abstract class RequestPacket implements BufferWritable {

  private ResponsePacket reply;

  protected RequestPacket() {}

  // Consumes the header, so writeTo followed by this constructor gives the packet back.
  protected RequestPacket(ByteBuffer in) {
    BufferCodec.readByte(in);
  }

  public abstract byte getTypeId();

  public abstract boolean isDeferred();

  public abstract PacketCategory getCategory();

  // The reply made by the request's visitor method; null before one is made.
  public final ResponsePacket getReply() {
    return reply;
  }

  protected final void setReply(ResponsePacket reply) {
    this.reply = reply;
  }

  @Override
  public void writeTo(ByteBuffer out) {
    BufferCodec.writeByte(getTypeId(), out);
  }

  @Override
  public String toString() {
    return "\t" + getClass().getSimpleName() + " type " + getTypeId() + ":\n";
  }
}
