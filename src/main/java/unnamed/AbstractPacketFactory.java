package unnamed;

import java.nio.ByteBuffer;

public abstract class AbstractPacketFactory {

  /**
   * Returns a new packet of the type, or null for a type the factory doesn't know.
   */
  protected abstract PacketData create(short type);

  // Reads the short type id, then the body. An unknown type gives null and reads nothing further.
  public final PacketData read(ByteBuffer in) {
    PacketData packet = create(in.getShort());
    if (null != packet) {
      packet.readFrom(in);
    }
    return packet;
  }
}
