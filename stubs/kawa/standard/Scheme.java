/*
 * Stand-in for Kawa 1.x's kawa.standard.Scheme, written for this project's compiled screen: the Scheme language
 * and its two ways of calling a procedure.
 */
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** Calls its first argument with the rest. */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** Calls its first argument with the arguments between, then the elements of the last, a list. */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      List<Object> values = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
      for (Object value : (LList) args[args.length - 1]) {
        values.add(value);
      }
      return ((Procedure) args[0]).applyN(values.toArray());
    }
  };

  public static Scheme getInstance() {
    return INSTANCE;
  }
}
