/*
 * Stand-in for App Inventor's YAIL runtime module, com.google.youngandroid.runtime, written for this project's
 * compiled screen: the current form's environments, property and method calls on its components with YAIL's
 * coercions, and the primitives that the screen uses.
 */
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;
  // Each primitive takes its own number of arguments, which picks its body below.
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
  public static final ModuleMethod string$Mnreplace$Mnall = new ModuleMethod($instance, 2, "string-replace-all",
      12291);
  public static final ModuleMethod yail$Mnlist$Mnto$Mncsv$Mnrow = new ModuleMethod($instance, 3,
      "yail-list-to-csv-row", 4097);

  static {
    ModuleInfo.register($instance);
  }

  /** The module body: this is a built app, not the live companion. */
  @Override
  public void run() {
    $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    return invoke(component, property, new Object[] {coerce(value, type, property)});
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return invoke(component, property, new Object[0]);
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types)
      throws Throwable {
    return invoke(component, method, coerceAll(args, types, method));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name)
      throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types, name));
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    environment("global$Mnvar$Mnenvironment").put((Symbol) name, value);
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) throws Throwable {
    return lookup("global$Mnvar$Mnenvironment", name, defaultValue);
  }

  public static Object lookupInCurrentFormEnvironment(Object name) throws Throwable {
    return lookup("form$Mnenvironment", name, Boolean.FALSE);
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    environment("form$Mnenvironment").put((Symbol) name, value);
    return null;
  }

  /** The live companion's way of creating a component: at once, rather than through the form's queue. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment(name, component);
    if (initThunk != Boolean.FALSE) {
      ((Procedure) initThunk).apply0();
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return null;
  }

  /** Java lists and arrays that a component hands over become YAIL lists; anything else stays as it is. */
  public static Object sanitizeComponentData(Object data) {
    // Makes a plain LList, not App Inventor's YailList headed by *list*, and leaves each element
    // as it is, where App Inventor sanitizes the elements in turn.
    if (data instanceof List) {
      return LList.makeList(((List<?>) data).toArray(), 0);
    }
    return data instanceof Object[] ? LList.makeList((Object[]) data, 0) : data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static String getDisplayRepresentation(Object value) {
    return value == null ? "*nothing*" : value.toString();
  }

  private static Environment environment(String field) throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  private static Object lookup(String field, Object name, Object defaultValue) throws Throwable {
    Environment environment = environment(field);
    return environment.isBound((Symbol) name) ? environment.get((Symbol) name) : defaultValue;
  }

  /** Calls the public method of that name and number of parameters on the component that the symbol names. */
  private static Object invoke(Object componentName, Object name, Object[] args) throws Throwable {
    Object component = componentName instanceof Symbol ? lookupInCurrentFormEnvironment(componentName)
        : componentName;
    // Takes the first public method with that name and count. getMethods gives no set order, so
    // overloads with one count may resolve either way, where Kawa picks by argument types.
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          args[i] = toJava(args[i], types[i]);
        }
        try {
          Object result = method.invoke(component, args);
          // Reflection may box a boolean anew, where YAIL tests a result against Boolean.FALSE itself.
          return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new YailRuntimeError(componentName + " has no " + name + " that takes " + args.length + " arguments",
        "Runtime Error");
  }

  private static Object toJava(Object value, Class<?> type) {
    if (type == int.class) {
      return ((Number) value).intValue();
    }
    if (type == float.class) {
      return ((Number) value).floatValue();
    }
    return type == String.class ? value.toString() : value;
  }

  private static Object[] coerceAll(Object args, Object types, Object operation) {
    List<Object> values = new ArrayList<>();
    Iterator<Object> type = ((LList) types).iterator();
    for (Object arg : (LList) args) {
      values.add(coerce(arg, type.next(), operation));
    }
    return values.toArray();
  }

  /** The value as the YAIL type: number, text, boolean, list, component or any. */
  private static Object coerce(Object value, Object type, Object operation) {
    String to = type.toString();
    Object result = to.equals("number") ? number(value)
        : to.equals("text") ? (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
            || value instanceof Symbol ? value.toString() : null)
        : to.equals("boolean") ? (value instanceof Boolean ? value : null)
        : to.equals("list") ? (sanitizeComponentData(value) instanceof LList ? sanitizeComponentData(value) : null)
        : to.equals("component") ? (value instanceof Component ? value : null)
        : value;
    if (result == null && !to.equals("any")) {
      throw new YailRuntimeError("The operation " + operation + " cannot accept the argument "
          + getDisplayRepresentation(value) + " as " + to, "Bad arguments");
    }
    return result;
  }

  /** A number, or text that reads as one, as a number; else null. */
  private static Number number(Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    try {
      // Double.valueOf also reads forms such as 1f, 0x1p3 or Infinity, which Kawa's string->number
      // would not take as numbers.
      return value instanceof CharSequence ? Double.valueOf(value.toString().trim()) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** yail-list-to-csv-row: each field in double quotes, a quote in a field doubled. */
  @Override
  public Object apply1(ModuleMethod method, Object list) {
    StringJoiner row = new StringJoiner(",");
    for (Object field : (LList) list) {
      row.add('"' + String.valueOf(field).replace("\"", "\"\"") + '"');
    }
    return row.toString();
  }

  /** yail-equal?: numbers and text that reads as a number compare as numbers, anything else as text. */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    Number number1 = number(arg1);
    Number number2 = number(arg2);
    boolean equal = number1 != null && number2 != null ? number1.doubleValue() == number2.doubleValue()
        : String.valueOf(arg1).equals(String.valueOf(arg2));
    return equal ? Boolean.TRUE : Boolean.FALSE;
  }

  /** string-replace-all(text, target, replacement). */
  @Override
  public Object apply3(ModuleMethod method, Object text, Object target, Object replacement) {
    return text.toString().replace(target.toString(), replacement.toString());
  }
}
