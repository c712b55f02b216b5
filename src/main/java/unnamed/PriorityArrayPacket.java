/*
 * Reply packet with type id 13 and the same layout as ArrayPacket: two ints, then a presence byte,
 * and a length and the strings when the array is non-null. The ByteBuffer constructor reads in
 * exactly the order writeTo writes, after the base header. dispatch passes the values to a
 * DataVisitor's visit, which PriorityConfigPacket implements.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A response packet which returns some sort of value array.
 *
 */
public class PriorityArrayPacket extends ResponsePacket {

  private int first;
  private int second;
  private String[] items;

  public PriorityArrayPacket(int first, int second, String[] items) {
    this.first = first;
    this.second = second;
    this.items = items;
  }

  @Override
  public final void dispatch(Object v) {
    ((DataVisitor) v).visit(first, second, items);
  }

  @Override
  public final byte getTypeId() {
    return 13;
  }

  // Accessors go here but there are none currently.
  // Master deserializing constructor.
  public PriorityArrayPacket(ByteBuffer in) {
    super(in);
    assert (null != in);

    first = BufferCodec.readInt(in);
    second = BufferCodec.readInt(in);

    // Zero means the array was null; any other byte means a length and that many strings follow.
    if (0 == in.get()) {
      items = null;
    } else {
      int len = BufferCodec.readLength(in);
      items = new String[len];

      for (int i = 0; i < len; i++) {
        items[i] = BufferCodec.readString(in);
      }
    }
  }

  // Master serializing method.
  @Override
  public final void writeTo(ByteBuffer out) {
    super.writeTo(out);
    assert (null != out);

    BufferCodec.writeInt(first, out);
    BufferCodec.writeInt(second, out);

    if (null == items) {
      out.put((byte) 0);
    } else {
      out.put((byte) 1);
      BufferCodec.writeLength(items.length, out);
      for (String t : items) {
        BufferCodec.writeString(t, out);
      }
    }

  }

  // Master stringification method.
  @Override
  public final String toString() {
    String rv = super.toString();
    rv += ("\t\tint0: " + first + "\n");
    rv += ("\t\tint1: " + second + "\n");

    // A null array adds no lines; an empty one adds just the header showing length 0.
    if (null != items) {
      rv += ("\t\tString[" + items.length + "]:\n");
      for (String t : items) {
        rv += ("\t\t\tvar2: " + t + "\n");
      }

    }

    return rv;
  }
}
