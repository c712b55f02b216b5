/*
 * Maps type code 0x5911, equal to PairPacket's type id 22801, to a new PairPacket, and any other
 * code to null.
 */
package unnamed;

// Master packet factory.
public final class PacketFactory extends AbstractPacketFactory {

  @Override
  protected final PacketData create(short type) {
    switch (type) {
      case 0x5911:
        return new PairPacket();
      default:
        return null;
    }
  }
}
