/*
 * Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written for this project's compiled screen: Scheme's format,
 * with ~A alone.
 */
package gnu.kawa.functions;

public class Format {
  /** The format is the first argument; each ~A in it takes the display form of the next. */
  public static String formatToString(int column, Object... args) {
    // Only ~A is replaced, and column is ignored. Directives such as ~a, ~S and ~% stay in the
    // text, unlike Kawa's format.
    String[] parts = args[0].toString().split("~A", -1);
    StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(args[i]).append(parts[i]);
    }
    return text.toString();
  }
}
