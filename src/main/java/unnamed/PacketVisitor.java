package unnamed;

/**
 * The common type of the visitors a response packet dispatches to.
 */
public interface PacketVisitor {}
