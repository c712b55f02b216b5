package unnamed;

import java.nio.ByteBuffer;

/**
 * A packet written as its type id, a short, followed by its body.
 */
public abstract class SimplePacket extends PacketData {

  public abstract short getTypeId();

  protected abstract void writeTo(ByteBuffer out, int version);

  // Writes the packet whole, as AbstractPacketFactory.read reads it back.
  public final void write(ByteBuffer out, int version) {
    out.putShort(getTypeId());
    writeTo(out, version);
  }
}
