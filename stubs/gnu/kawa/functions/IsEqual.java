/*
 * Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual, written for this project's compiled screen: Scheme's equal?.
 */
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  /** Text is equal by its characters, whatever its class; anything else by equals. */
  public static boolean apply(Object arg1, Object arg2) {
    // Lists compare by identity here, since Pair keeps Object's equals; Scheme's equal? compares
    // them element by element.
    if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
      return arg1.toString().equals(arg2.toString());
    }
    return Objects.equals(arg1, arg2);
  }
}
