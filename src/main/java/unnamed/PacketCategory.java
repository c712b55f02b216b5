/*
 * The category a RequestPacket reports; GENERAL is its only value.
 */
package unnamed;

public enum PacketCategory {
  GENERAL
}
