/*
 * Holds the entries collection whose reference ContextValues takes over.
 */
package unnamed;

import java.util.Collection;

final class ValueContext {

  final Collection<?> entries;

  ValueContext(Collection<?> entries) {
    this.entries = entries;
  }
}
