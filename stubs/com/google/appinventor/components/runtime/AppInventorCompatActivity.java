/*
 * Stand-in for App Inventor's AppInventorCompatActivity, written for this project's compiled screen: the activity
 * that every form is.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /** Whether the app keeps App Inventor's classic look, as the compiled screen sets before its creation. */
  protected static boolean classicMode;

  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
