/*
 * Checks how NameTokenizer splits a name on dots and how its byte-array helpers treat null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NameTokenizerTest {

  @Test
  void keepsEmptySegmentsThenEnds() {
    // "a..b." gives four tokens: a, an empty one between the two dots, b, and an empty one after
    // the trailing dot.
    NameTokenizer tokens = new NameTokenizer("a..b.");
    List<String> got = new ArrayList<>();
    while (tokens.hasMore()) {
      got.add(tokens.next());
    }
    assertEquals(List.of("a", "", "b", ""), got);
    assertFalse(tokens.hasMore());
    // Once hasMore is false, next returns null instead of throwing.
    assertNull(tokens.next());
  }

  @Test
  void bytesKeepNullAndEmptyApart() {
    // Null equals only null: a null array and an empty one must differ both in equality and in
    // hash.
    assertTrue(NameTokenizer.equalBytes(null, null));
    assertFalse(NameTokenizer.equalBytes(null, new byte[0]));
    assertTrue(NameTokenizer.equalBytes(new byte[] {1, 2}, new byte[] {1, 2}));
    assertFalse(NameTokenizer.equalBytes(new byte[] {1, 2}, new byte[] {1, 3}));
    assertNotEquals(NameTokenizer.hashBytes(null), NameTokenizer.hashBytes(new byte[0]));
  }
}
