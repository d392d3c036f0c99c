/*
 * Stand-in for App Inventor's WebViewer, written for this project's compiled screen: a WebView that runs scripts,
 * and whose page can set the WebViewString through window.ValvaDex.setWebViewString.
 */
package com.google.appinventor.components.runtime;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
  private String webViewString = "";

  public WebViewer(ComponentContainer container) {
    super(container, new WebView(container.$form()));
    webView().getSettings().setJavaScriptEnabled(true);
    // Named ValvaDex here; App Inventor's WebViewer names its interface AppInventor.
    webView().addJavascriptInterface(new WebViewInterface(), "ValvaDex");
    // The interface reaches the page's scripts only from the next page load on.
    webView().loadData("", "text/html", null);
  }

  private WebView webView() {
    return (WebView) getView();
  }

  public void RunJavaScript(String script) {
    webView().evaluateJavascript(script, null);
  }

  /** What the page reaches as window.ValvaDex. */
  public class WebViewInterface {
    @JavascriptInterface
    public void setWebViewString(String text) {
      webViewString = text;
    }
  }
}
