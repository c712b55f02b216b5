/*
 * Callback that PriorityArrayPacket.dispatch invokes with its two ints and string array.
 */
package unnamed;

public interface DataVisitor extends PacketVisitor {

  void visit(int first, int second, String[] items);
}
