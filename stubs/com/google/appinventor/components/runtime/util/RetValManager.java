/*
 * Stand-in for App Inventor's RetValManager, written for this project's compiled screen: the live companion's
 * channel for errors, which a built app only logs.
 */
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
