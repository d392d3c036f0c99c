/*
 * Stand-in for Kawa 1.x's gnu.lists.PairWithPosition, written for this project's compiled screen: a pair made from
 * source code. Kawa keeps the source position for its messages; this stand-in has no use for it.
 */
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String file, int position) {
    return new PairWithPosition(car, cdr);
  }
}
