/*
 * Stand-in for App Inventor's ComponentContainer, written for this project's compiled screen: what a component is
 * created in, the form or an arrangement.
 */
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
  Form $form();

  void $add(AndroidViewComponent component);
}
