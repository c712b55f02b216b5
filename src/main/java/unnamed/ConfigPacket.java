/*
 * Request packet with type id 10, holding a flag, a mode byte, two ints and an optional label,
 * with binary read and write in matching field order. As a ReplyVisitor it receives the values
 * from an ArrayPacket's dispatch and stores a new ArrayPacket built from them as its reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ConfigPacket extends RequestPacket implements ReplyVisitor {

  private byte mode;
  private int count;
  private int limit;
  private boolean enabled;
  private String label;

  @Override
  public final byte getTypeId() {
    return 10;
  }

  @Override
  public final boolean isDeferred() {
    return false;
  }

  public final void createReply(int first, int second, String[] items) {
    setReply(new ArrayPacket(first, second, items));
  }

  @Override
  public final PacketCategory getCategory() {
    return PacketCategory.GENERAL;
  }

  // Accessors go here but there are none currently.

  // Master deserializing constructor.
  public ConfigPacket(ByteBuffer in) {
    super(in);
    assert (null != in);
    
    // Wire order is enabled, mode, count, limit, then the label; it differs from the field
    // declaration order and must match writeTo exactly.
    enabled = BufferCodec.readBoolean(in);
    mode = BufferCodec.readByte(in);
    count = BufferCodec.readInt(in);
    limit = BufferCodec.readInt(in);
    
    // A zero presence byte means no label was written; any other value means a string follows.
    if (0 == in.get()) {
      label = null;
    } else
      label = BufferCodec.readString(in);
  }
  
  // Master serializing method.
  @Override
  public final void writeTo(ByteBuffer out) {
    super.writeTo(out);
    assert (null != out);

    BufferCodec.writeBoolean(enabled, out);
    BufferCodec.writeByte(mode, out);
    BufferCodec.writeInt(count, out);
    BufferCodec.writeInt(limit, out);
    
    if (null == label) {
      out.put((byte) 0);
    } else {
      out.put((byte) 1);
      BufferCodec.writeString(label, out);
    }

  }

  // Master stringification method.
  @Override
  public final String toString() {
    String rv = super.toString();
    rv += ("\t\tboolean4: " + enabled + "\n");
    rv += ("\t\tbyte1: " + mode + "\n");
    rv += ("\t\tint2: " + count + "\n");
    rv += ("\t\tint3: " + limit + "\n");
    rv += ("\t\tstring5: " + label + "\n");

    return rv;
  }
}
