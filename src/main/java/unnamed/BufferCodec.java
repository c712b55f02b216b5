package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The packets' field layout. Writes go straight into the buffer, so a full buffer throws
 * BufferOverflowException, which ByteBufferWriter grows its buffer on.
 */
public final class BufferCodec {

  private BufferCodec() {}

  public static int readInt(ByteBuffer in) {
    return in.getInt();
  }

  public static void writeInt(int value, ByteBuffer out) {
    out.putInt(value);
  }

  public static byte readByte(ByteBuffer in) {
    return in.get();
  }

  public static void writeByte(byte value, ByteBuffer out) {
    out.put(value);
  }

  public static boolean readBoolean(ByteBuffer in) {
    return 0 != in.get();
  }

  // One byte, 1 or 0.
  public static void writeBoolean(boolean value, ByteBuffer out) {
    out.put(value ? (byte) 1 : (byte) 0);
  }

  public static int readLength(ByteBuffer in) {
    return readInt(in);
  }

  public static void writeLength(int length, ByteBuffer out) {
    writeInt(length, out);
  }

  public static String readString(ByteBuffer in) {
    byte[] bytes = new byte[readLength(in)];
    in.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  // The UTF-8 byte count, not the char count, precedes the bytes.
  public static void writeString(String value, ByteBuffer out) {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeLength(bytes.length, out);
    out.put(bytes);
  }
}
