/*
 * Returns one shared ContextValues for any context with no entries, and a new one built from the
 * context otherwise.
 */
package unnamed;

final class ValueFactory {

  private static ContextValues EMPTY;

  static {
    EMPTY = new ContextValues();
    new ValueInitializer();
  }

  static ContextValues forContext(ValueContext context) {
    return context.entries.size() <= 0 ? EMPTY : new ContextValues(context);
  }
}
