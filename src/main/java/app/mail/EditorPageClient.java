/*
 * WebViewClient that runs a script calling AndroidEditor.onReady() each time a page finishes
 * loading.
 */
package app.mail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class EditorPageClient extends WebViewClient {
    public final WebView webView;

    public EditorPageClient(WebView webView) {
        this.webView = webView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // Targets the stored view, not the callback's argument.
        this.webView.evaluateJavascript("AndroidEditor.onReady();", null);
    }
}
