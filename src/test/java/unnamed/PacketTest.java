/*
 * Round-trips packets through ByteBuffers and compares decoded fields, raw bytes or visitor calls.
 * The written helper encodes into a fresh 1024-byte buffer and flips it. The bytes helper copies
 * the readable bytes without moving the position. The tests cover PriorityConfigPacket and
 * ConfigPacket layouts, ArrayPacket and PriorityArrayPacket dispatch, replies stored on requests,
 * ByteBufferWriter handing a large packet to its encoder, and PacketFactory choosing a packet by
 * its short type id.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PacketTest {

  static ByteBuffer written(BufferWritable packet) {
    ByteBuffer out = ByteBuffer.allocate(1024);
    packet.writeTo(out);
    return out.flip();
  }

  static byte[] bytes(ByteBuffer in) {
    byte[] rv = new byte[in.remaining()];
    // duplicate shares the contents but keeps its own position, so the caller can still decode the
    // same buffer afterwards.
    in.duplicate().get(rv);
    return rv;
  }

  @Test
  void priorityConfigPacketRoundTrips() {
    // A null label must also survive the round trip; toString then shows it as null.
    for (String label : new String[] {"label", null}) {
      PriorityConfigPacket packet = new PriorityConfigPacket((byte) 3, 4, 5, label, 6);
      ByteBuffer in = written(packet);
      PriorityConfigPacket decoded = new PriorityConfigPacket(in);
      // The decoding constructor must consume every written byte.
      assertEquals(0, in.remaining());
      assertEquals(packet.toString(), decoded.toString());
      // (?s) lets .* run past the header's newline; the header must contain 12, and the fields
      // must follow in exactly this order.
      assertTrue(decoded.toString().matches("(?s)\t.*12.*\n\t\tboolean4: true\n\t\tbyte1: 3\n"
          + "\t\tint2: 4\n\t\tint3: 5\n\t\tint6: 6\n\t\tstring5: " + label + "\n"));
    }
  }

  @Test
  void configPacketReadsCallerBytesAndWritesThemAgain() {
    ByteBuffer out = ByteBuffer.allocate(64);
    // The fields are written in the order this test expects ConfigPacket to read them: type byte,
    // boolean, byte, two ints, boolean, then a length-prefixed string.
    BufferCodec.writeByte((byte) 10, out);
    BufferCodec.writeBoolean(false, out);
    BufferCodec.writeByte((byte) 7, out);
    BufferCodec.writeInt(-1, out);
    BufferCodec.writeInt(300, out);
    BufferCodec.writeBoolean(true, out);
    // The é takes two UTF-8 bytes, so the length prefix is 5 although the string has 4 chars.
    BufferCodec.writeString("caf\u00e9", out);
    byte[] expected = bytes(out.flip());
    // bytes left out's position at zero after the flip, so the packet decodes from the start.
    ConfigPacket packet = new ConfigPacket(out);
    assertTrue(packet.toString().contains("boolean4: false\n\t\tbyte1: 7\n\t\tint2: -1\n"));
    assertArrayEquals(expected, bytes(written(packet)));
  }

  @Test
  void arrayPacketsKeepNullEmptyAndSeveralItemsApart() {
    // Null, empty and non-empty arrays, including an empty string item, must each come back as
    // they went in.
    for (String[] items : new String[][] {null, {}, {"a", "", "b"}}) {
      List<String[]> got = new ArrayList<>();
      ByteBuffer in = written(new ArrayPacket(1, 2, items));
      // Index 0 is the one-byte type id header: 11 for ArrayPacket here, 13 for
      // PriorityArrayPacket below.
      assertEquals(11, in.get(0));
      new ArrayPacket(in).dispatch((ReplyVisitor) (first, second, values) -> got.add(values));
      in = written(new PriorityArrayPacket(1, 2, items));
      assertEquals(13, in.get(0));
      new PriorityArrayPacket(in).dispatch((DataVisitor) (first, second, values) -> got.add(values));
      assertArrayEquals(items, got.get(0));
      assertArrayEquals(items, got.get(1));
    }
  }

  @Test
  void requestsKeepTheirRepliesAndRepliesDispatchByKind() {
    // Type 10, enabled, mode, count, limit, no label.
    ConfigPacket config = new ConfigPacket(ByteBuffer.wrap(new byte[] {10, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
    assertNull(config.getReply());
    // The request is passed as the visitor, and this dispatch must set its reply, which later
    // carries 1, 2 and x.
    new ArrayPacket(1, 2, new String[] {"x"}).dispatch(config);
    PriorityConfigPacket priority = new PriorityConfigPacket((byte) 0, 0, 0, null, 0);
    new PriorityArrayPacket(3, 4, null).dispatch(priority);

    List<String> got = new ArrayList<>();
    config.getReply().dispatch((ReplyVisitor) (a, b, items) -> got.add(a + " " + b + " " + items[0]));
    priority.getReply().dispatch((DataVisitor) (a, b, items) -> got.add(a + " " + b + " " + items));
    assertEquals(List.of("1 2 x", "3 4 null"), got);
    // Each reply accepts only its own visitor kind, so handing it the other request throws
    // ClassCastException.
    assertThrows(ClassCastException.class, () -> config.getReply().dispatch(priority));
    assertThrows(ClassCastException.class, () -> priority.getReply().dispatch(config));
  }

  @Test
  void byteBufferWriterHandsTheWholePacketToTheEncoder() {
    List<byte[]> got = new ArrayList<>();
    int[][] gotTypes = new int[1][];
    ByteBufferWriter writer = new ByteBufferWriter((from, into, types) -> {
      got.add(bytes(from));
      gotTypes[0] = types;
      into.put(from);
    });
    // The 2000-char label pushes the encoded packet past 2000 bytes, yet the encoder must still
    // receive all of it.
    PriorityConfigPacket packet = new PriorityConfigPacket((byte) 1, 2, 3, "x".repeat(2000), 4);
    writer.encode(packet, 5, 6);
    ByteBuffer target = ByteBuffer.allocate(5000);
    // Writing twice must call the encoder twice with identical bytes, leaving two copies in
    // target, which the position check confirms.
    writer.writeTo(target);
    writer.writeTo(target);

    ByteBuffer expected = ByteBuffer.allocate(5000);
    packet.writeTo(expected);
    assertEquals(2, got.size());
    assertArrayEquals(bytes(expected.flip()), got.get(1));
    assertArrayEquals(got.get(0), got.get(1));
    // The type ints passed to encode must reach the encoder in order.
    assertArrayEquals(new int[] {5, 6}, gotTypes[0]);
    assertEquals(2 * got.get(0).length, target.position());
  }

  @Test
  void packetFactoryReadsPairPackets() {
    // A short type id of 0x5911 makes PacketFactory read a PairPacket, whose body is two ints.
    ByteBuffer out = ByteBuffer.allocate(16).putShort((short) 0x5911).putInt(7).putInt(-8);
    byte[] expected = bytes(out.flip());
    PairPacket packet = (PairPacket) new PacketFactory().read(out);
    assertEquals(7, packet.getFirst());
    assertEquals(-8, packet.getSecond());
    ByteBuffer again = ByteBuffer.allocate(16);
    // write puts the short type id back before the body, so the bytes match the input.
    packet.write(again, 1);
    assertArrayEquals(expected, bytes(again.flip()));
  }

  @Test
  void packetFactoryGivesNullForAnUnknownType() {
    ByteBuffer unknown = ByteBuffer.allocate(6).putShort((short) 0x1234).putInt(1).flip();
    assertNull(new PacketFactory().read(unknown));
    // For an unknown type only the two-byte id is consumed, and the following int stays unread.
    assertEquals(2, unknown.position());
  }
}
