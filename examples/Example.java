/*
 * Writes a PriorityConfigPacket into a 256-byte buffer and decodes a copy from the flipped buffer.
 * It then has the copy's visit method build a reply and dispatches that reply to a printing
 * DataVisitor.
 */
import java.nio.ByteBuffer;
import java.util.Arrays;

import unnamed.DataVisitor;
import unnamed.PriorityConfigPacket;

// A caller's program: a request written, decoded, answered, and its reply dispatched.
public class Example {

  public static void main(String[] args) {
    PriorityConfigPacket request = new PriorityConfigPacket((byte) 2, 5, 100, "example", 7);
    ByteBuffer buffer = ByteBuffer.allocate(256);
    request.writeTo(buffer);
    // Flipping makes the written bytes the readable range, so remaining() is the packet's length
    // and decoding starts at the type byte.
    buffer.flip();
    System.out.println("written: " + buffer.remaining() + " bytes");

    PriorityConfigPacket decoded = new PriorityConfigPacket(buffer);
    System.out.print("decoded:\n" + decoded);

    decoded.visit(1, 2, new String[] {"x", "y"});
    System.out.print("reply:\n" + decoded.getReply());

    DataVisitor printer = (first, second, items) ->
        System.out.println("visitor got: " + first + ", " + second + ", " + Arrays.toString(items));
    decoded.getReply().dispatch(printer);
  }
}
