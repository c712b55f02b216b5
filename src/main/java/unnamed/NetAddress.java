package unnamed;

/**
 * The host and port a Connector connects to.
 */
public class NetAddress {

  private String host;
  private int port;

  public NetAddress(String host, int port) {
    this.host = host;
    this.port = port;
  }

  public final String getHost() {
    return host;
  }

  public final int getPort() {
    return port;
  }
}
