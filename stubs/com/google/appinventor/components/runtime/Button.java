/*
 * Stand-in for App Inventor's Button, written for this project's compiled screen: an Android button whose tap
 * fires Click.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;
import java.io.IOException;
import java.io.InputStream;

public class Button extends AndroidViewComponent {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    getView().setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) {
    ((TextView) getView()).setText(text);
  }

  public void FontBold(boolean bold) {
    ((TextView) getView()).setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  /** Shows the picture of that name from the app's assets in place of the background. */
  public void Image(String path) throws IOException {
    // A missing asset throws here; App Inventor only logs it.
    try (InputStream picture = form.getAssets().open(path)) {
      getView().setBackground(new BitmapDrawable(form.getResources(), picture));
    }
  }
}
