package unnamed;

import java.util.Collection;

/**
 * The values of a ValueContext; ValueFactory shares one empty instance.
 */
final class ContextValues {

  private Collection<?> entries;

  ContextValues() {}

  ContextValues(ValueContext context) {
    entries = context.entries;
  }
}
