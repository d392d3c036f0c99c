/*
 * Stand-in for App Inventor's HandlesEventDispatching, written for this project's compiled screen: the form side
 * of an event.
 */
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
