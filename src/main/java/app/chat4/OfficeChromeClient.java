/*
 * Chrome client for the office editor WebView that handles the page's requests for new windows.
 * For each request it builds a second WebView with JavaScript, DOM storage and multiple windows
 * enabled. That view gets a page client sharing the editor's document, file state, permission set
 * and item list. The new view is then handed back through the window transport message.
 */
package app.chat4;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.files.OfficeEditorLaunch;

import app.sync2.CallEventHandler;

import java.util.LinkedHashSet;
import java.util.List;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

public final class OfficeChromeClient extends WebChromeClient {
    public final OfficeEditorActivity activity;
    public final OfficeEditorLaunch document;
    public final LinkedHashSet permissions;
    public final List items;
    public final CallEventHandler fileState;
    public final WebView webView;

    public OfficeChromeClient(WebView webView, OfficeEditorActivity officeEditorActivity, OfficeEditorLaunch openedFile, CallEventHandler callEventHandler, LinkedHashSet linkedHashSet, List list) {
        super();
        this.webView = webView;
        this.activity = officeEditorActivity;
        this.document = openedFile;
        this.fileState = callEventHandler;
        this.permissions = linkedHashSet;
        this.items = list;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        WebView.WebViewTransport webViewTransport;
        // Without a message, or without a WebViewTransport in it, there is nothing to attach a new
        // view to, so returning false reports that no window was created.
        Object obj = message != null ? message.obj : null;
        if (obj instanceof WebView.WebViewTransport) {
            webViewTransport = (WebView.WebViewTransport) obj;
        } else {
            webViewTransport = null;
        }
        if (webViewTransport == null) {
            return false;
        }
        Context context = this.webView.getContext();
        // The new view uses the context of this client's own WebView, not the view passed as a
        // parameter.
        WebView webView2 = new WebView(context);
        int i = OfficeEditorActivity.INITIAL_STATE;
        webView2.getSettings()
            .setJavaScriptEnabled(true);
        webView2.getSettings()
            .setDomStorageEnabled(true);
        // With multiple windows enabled, this window can in turn open further windows through the
        // same kind of request.
        webView2.getSettings()
            .setSupportMultipleWindows(true);
        // A fixed mobile browser user agent string is sent from the new window.
        webView2.getSettings()
            .setUserAgentString("Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Mobile Safari/537.36");
        // The new window's page client shares the same document, file state, permissions and item
        // list as the editor, so both views work on one session.
        webView2.setWebViewClient(new OfficePageClient(
            this.document, this.fileState,
            this.permissions, this.items, new WebViewCallback(this.activity, 1),
            new k1.b_2(23, this.activity, this.document)));
        // The view must be set on the transport before sendToTarget delivers the message;
        // returning true reports that a window was created.
        webViewTransport.setWebView(webView2);
        message.sendToTarget();
        return true;
    }
}
