package unnamed;

public interface ReplyVisitor extends PacketVisitor {

  /**
   * Receives the two ints and the item array carried by ArrayPacket; the array may be null.
   */
  void createReply(int first, int second, String[] items);
}
