package unnamed;

/**
 * The base of parameter sets such as BigIntegerPair.
 */
public abstract class ParameterSet {}
