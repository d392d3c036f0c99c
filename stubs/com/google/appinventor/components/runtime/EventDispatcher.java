/*
 * Stand-in for App Inventor's EventDispatcher, written for this project's compiled screen: which component names
 * each form has handlers for, by event, and the delivery of a component's event to them.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
      String eventName) {
    REGISTRY.computeIfAbsent(dispatcher, key -> new HashMap<>())
        .computeIfAbsent(eventName, key -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
      String eventName) {
    names(dispatcher, eventName).remove(componentName);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Delivers an event that happened to a component: each name registered for the event gets dispatchEvent, then
   * the generic handlers get it, told whether a specific handler took it. Gives whether one did.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // This stub asks no canDispatchEvent first, unlike App Inventor, which checks it before any
    // delivery.
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    boolean handled = false;
    for (String componentName : new ArrayList<>(names(dispatcher, eventName))) {
      handled |= dispatcher.dispatchEvent(component, componentName, eventName, args);
    }
    dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  private static Set<String> names(HandlesEventDispatching dispatcher, String eventName) {
    return REGISTRY.getOrDefault(dispatcher, new HashMap<>()).getOrDefault(eventName, new LinkedHashSet<>());
  }
}
