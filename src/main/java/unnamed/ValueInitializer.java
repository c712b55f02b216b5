package unnamed;

/**
 * Constructed once by ValueFactory's static initializer.
 */
final class ValueInitializer {}
