/*
 * Splits a dotted name into its parts one call at a time, and offers static equality and hash
 * helpers for byte arrays.
 */
package unnamed;

public final class NameTokenizer {

  private String text;
  private int position;

  public NameTokenizer(String text) {
    this.text = text;
    position = 0;
  }

  public final boolean hasMore() {
    return position != -1;
  }

  /**
   * For "a.b" successive calls return "a", "b", then null; a trailing dot, as in "a.", yields an
   * empty last part.
   */
  public final String next() {
    if (position == -1) {
      return null;
    } else {
      int dot = text.indexOf('.', position);
      if (dot == -1) {
        String last = text.substring(position);
        position = -1;
        return last;
      } else {
        String token = text.substring(position, dot);
        position = dot + 1;
        return token;
      }
    }
  }

  private NameTokenizer() {}

  public static boolean equalBytes(byte[] left, byte[] right) {
    if (left == right) {
      return true;
    } else if (left != null && right != null) {
      if (left.length != right.length) {
        return false;
      } else {
        for (int i = 0; i != left.length; ++i) {
          if (left[i] != right[i]) {
            return false;
          }
        }

        return true;
      }
    } else {
      return false;
    }
  }

  public static int hashBytes(byte[] data) {
    if (data == null) {
      return 0;
    } else {
      int index = data.length;
      // Starting from length plus one, each byte from last to first folds in as hash*257 xor byte;
      // for {1} that is 2*257^1 = 515, and null hashes to 0.
      int hash = index + 1;

      while (--index >= 0) {
        hash = hash * 257 ^ data[index];
      }

      return hash;
    }
  }
}
