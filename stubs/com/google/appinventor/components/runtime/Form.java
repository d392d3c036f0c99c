/*
 * Stand-in for App Inventor's Form, written for this project's compiled screen: the screen's activity. It lays its
 * components out in a column, has the compiled screen define them, then fires Initialize; it asks Android for
 * permissions and fires PermissionGranted for each one given.
 */
package com.google.appinventor.components.runtime;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  private static final String PERMISSION_PREFIX = "android.permission.";
  private static Form activeForm;
  private LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  /** Runs the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // nothing to initialize
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** 1 is left, 2 right, 3 centre. */
  static int horizontalGravity(int alignment) {
    // Any other value gives left in this stub; App Inventor reports an error instead.
    return alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
  }

  public void AlignHorizontal(int alignment) {
    layout.setHorizontalGravity(horizontalGravity(alignment));
  }

  public void AppName(String name) {
    // A built app takes its name from its manifest.
  }

  public void ScreenOrientation(String orientation) {
    // App Inventor also accepts sensor, user and other orientations, which become unspecified in
    // this stub.
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowListsAsJson(boolean json) {
    // This screen shows no list as text.
  }

  public void Sizing(String sizing) {
    // Views are laid out at the phone's own size.
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** Asks for android.permission.NAME; one already given fires PermissionGranted at once. */
  public void AskForPermission(String permissionName) {
    String permission = permissionName.contains(".") ? permissionName : PERMISSION_PREFIX + permissionName;
    if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      EventDispatcher.dispatchEvent(this, "PermissionGranted", permission.replace(PERMISSION_PREFIX, ""));
    } else {
      requestPermissions(new String[] {permission}, 1);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    for (int i = 0; i < permissions.length; i++) {
      String permissionName = permissions[i].replace(PERMISSION_PREFIX, "");
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        EventDispatcher.dispatchEvent(this, "PermissionGranted", permissionName);
      } else {
        PermissionDenied(this, "AskForPermission", permissionName);
      }
    }
  }

  /** Tells the user which permission was refused. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    Toast.makeText(this, functionName + ": permission " + permissionName + " was denied", Toast.LENGTH_LONG).show();
  }
}
