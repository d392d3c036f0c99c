/*
 * Stand-in for Kawa 1.x's kawa.standard.require, written for this project's compiled screen: finds a module's one
 * instance, the registered one or else a new one that is then registered.
 */
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static Object find(String className) {
    try {
      Class<?> moduleClass = Class.forName(className);
      Object module = ModuleInfo.find(className);
      if (module == null) {
        module = moduleClass.getDeclaredConstructor().newInstance();
        ModuleInfo.register(module);
      }
      return module;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("cannot load module " + className, e);
    }
  }
}
