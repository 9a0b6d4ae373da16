/*
 * Lets page JavaScript signal readiness through onReady, which posts an ActionRunnable carrying
 * readyHandler to the WebView.
 */
package app.mail;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.ui.common.ActionRunnable;

public final class EditorJsBridge {
    public final WebView webView;
    public final WebViewLoader readyHandler;

    public EditorJsBridge(WebView webView, WebViewLoader webViewLoader) {
        this.webView = webView;
        this.readyHandler = webViewLoader;
    }

    @JavascriptInterface
    public final void onReady() {
        // Interface calls arrive off the UI thread, and post moves the work onto it.
        webView.post(new ActionRunnable(2, readyHandler));
    }
}
