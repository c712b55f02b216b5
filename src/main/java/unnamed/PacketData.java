package unnamed;

import java.nio.ByteBuffer;

/**
 * What a packet factory creates: a packet that reads its own body.
 */
public abstract class PacketData {

  protected abstract void readFrom(ByteBuffer in);
}
