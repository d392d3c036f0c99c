/*
 * Stand-in for App Inventor's Component, written for this project's compiled screen: a block of the screen, whose
 * events go to its form.
 */
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
