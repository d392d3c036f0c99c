/*
 * Stand-in for App Inventor's HorizontalArrangement, written for this project's compiled screen: a row of
 * components.
 */
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.$form()));
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    ((LinearLayout) getView()).addView(component.getView());
  }

  public void AlignHorizontal(int alignment) {
    ((LinearLayout) getView()).setHorizontalGravity(Form.horizontalGravity(alignment));
  }

  /** 1 is top, 2 centre, 3 bottom. */
  public void AlignVertical(int alignment) {
    ((LinearLayout) getView()).setVerticalGravity(alignment == 2 ? Gravity.CENTER_VERTICAL
        : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP);
  }
}
