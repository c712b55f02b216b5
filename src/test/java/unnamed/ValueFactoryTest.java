/*
 * Checks that ValueFactory.forContext returns one shared ContextValues for every empty context and
 * a new instance for each non-empty one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class ValueFactoryTest {

  @Test
  void emptyContextsShareOneInstance() {
    assertSame(ValueFactory.forContext(new ValueContext(List.of())),
        ValueFactory.forContext(new ValueContext(List.of())));
    ContextValues some = ValueFactory.forContext(new ValueContext(List.of("x")));
    // Even contexts with equal non-empty entries get distinct instances.
    assertNotSame(some, ValueFactory.forContext(new ValueContext(List.of("x"))));
    assertNotSame(some, ValueFactory.forContext(new ValueContext(List.of())));
  }
}
