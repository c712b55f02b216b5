package unnamed;

/**
 * The caller's side of a connection, which its Connector serves.
 */
public interface Endpoint {}
