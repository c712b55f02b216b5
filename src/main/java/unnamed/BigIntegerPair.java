/*
 * Holds two BigInteger values as a ParameterSet; the constructor stores whatever it is given, null
 * included, and the getters return those same references.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerPair extends ParameterSet {

  private BigInteger first;
  private BigInteger second;

  public BigIntegerPair(BigInteger first, BigInteger second) {
    this.first = first;
    this.second = second;
  }

  public final BigInteger getFirst() {
    return first;
  }

  public final BigInteger getSecond() {
    return second;
  }
}
