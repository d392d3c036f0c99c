/*
 * Stand-in for App Inventor's AndroidViewComponent, written for this project's compiled screen: a component shown
 * as an Android view in its container, with the properties that all of them share.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  private final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    form = container.$form();
    this.view = view;
    container.$add(this);
  }

  public View getView() {
    return view;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  /** In pixels; -1 is automatic, -2 fills the parent. */
  public void Width(int width) {
    view.getLayoutParams().width = size(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = size(height);
    view.requestLayout();
  }

  /**
   * Percent sizes, -1000 and below in App Inventor, become automatic in this stub.
   */
  private static int size(int length) {
    return length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : length < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
  }
}
