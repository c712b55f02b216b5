package unnamed;

/**
 * Opens the connection that SingleClientDriver.bind registers. The caller of bind hands it in.
 */
public interface Connector {

  ClientChannel connect(NetAddress address, Endpoint endpoint);
}
