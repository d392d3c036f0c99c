/*
 * Stand-in for Kawa 1.x's gnu.mapping.CallContext, written for this project's compiled screen: each thread's
 * context, whose consumer takes the values that a module body writes.
 */
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

public class CallContext {
  private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);
  public Consumer consumer = VoidConsumer.instance;

  public static CallContext getInstance() {
    return CURRENT.get();
  }
}
