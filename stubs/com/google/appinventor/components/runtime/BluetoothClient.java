/*
 * Stand-in for App Inventor's BluetoothClient, written for this project's compiled screen, which creates it and
 * uses none of its members.
 */
package com.google.appinventor.components.runtime;

public class BluetoothClient extends AndroidNonvisibleComponent {
  public BluetoothClient(ComponentContainer container) {
    super(container.$form());
  }
}
