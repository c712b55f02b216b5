/*
 * Request packet with type id 12, like ConfigPacket but with an extra priority int, which can be
 * built directly or decoded from a ByteBuffer. As a DataVisitor it turns the values passed by
 * PriorityArrayPacket.dispatch into a new PriorityArrayPacket stored as its reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PriorityConfigPacket extends RequestPacket implements DataVisitor {

  private byte mode;
  private int count;
  private int limit;
  private boolean enabled;
  private String label;
  private int priority;

  public PriorityConfigPacket(byte mode, int count, int limit, String label, int priority) {
    this.mode = mode;
    this.count = count;
    this.limit = limit;
    // The direct constructor always sets enabled to true; only decoding can yield false.
    this.enabled = true;
    this.label = label;
    this.priority = priority;
  }

  @Override
  public final byte getTypeId() {
    return 12;
  }

  @Override
  public final boolean isDeferred() {
    return false;
  }

  @Override
  public final void visit(int first, int second, String[] items) {
    setReply(new PriorityArrayPacket(first, second, items));
  }

  @Override
  public final PacketCategory getCategory() {
    return PacketCategory.GENERAL;
  }

  // Accessors go here but there are none currently.
  // Master deserializing constructor.
  public PriorityConfigPacket(ByteBuffer in) {
    super(in);
    assert (null != in);

    // Wire order is enabled, mode, count, limit, priority, then the optional label; priority sits
    // before the label, so writeTo and this constructor must change together.
    enabled = BufferCodec.readBoolean(in);
    mode = BufferCodec.readByte(in);
    count = BufferCodec.readInt(in);
    limit = BufferCodec.readInt(in);
    priority = BufferCodec.readInt(in);

    if (0 == in.get()) {
      label = null;
    } else {
      label = BufferCodec.readString(in);
    }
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
    BufferCodec.writeInt(priority, out);

    // A 0 byte stands for a null label and a 1 byte precedes the string; the reader treats any
    // nonzero byte as present.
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
    rv += ("\t\tint6: " + priority + "\n");
    rv += ("\t\tstring5: " + label + "\n");

    return rv;
  }
}
