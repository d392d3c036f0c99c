/*
 * Stand-in for Kawa 1.x's gnu.kawa.reflect.SlotGet, written for this project's compiled screen: reads a public
 * field named at run time.
 */
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
  /** apply2(object, name): that public field of the object. */
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Public fields only; Kawa's field also falls back to a getter method.
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
