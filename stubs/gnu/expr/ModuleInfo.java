/*
 * Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written for this project's compiled screen: the running instance
 * of each module class.
 */
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

  public static void register(Object module) {
    INSTANCES.put(module.getClass().getName(), module);
  }

  /** The registered instance of that module class, or null. */
  public static Object find(String className) {
    return INSTANCES.get(className);
  }
}
