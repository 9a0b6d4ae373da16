/*
 * Work that OfficeJsBridge posts to the UI thread: kind 0 closes the office editor activity, and
 * any other kind handles the document-loaded signal. For the loaded signal, the loading state and
 * error are set on the bridge's activity. Script is then injected into the WebView, which is
 * reached through the bridge's callback. The script hides the loading overlays, header, navigation
 * and footer, and stretches the document container and its frame to fill the screen.
 */
package app.chat4;

import android.webkit.WebView;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

public final class HideChromeRunnable implements Runnable {
    /**
     * Gives access to both the activity and the callback that holds the WebView.
     */
    public final OfficeJsBridge bridge;
    /**
     * 0 closes the editor; any other value runs the document-loaded handling.
     */
    public final int kind;

    public HideChromeRunnable(OfficeJsBridge officeJsBridge, int i) {
        this.kind = i;
        this.bridge = officeJsBridge;
    }

    @Override
    public final void run() {
        int i = this.kind;
        OfficeJsBridge officeJsBridge = bridge;
        switch (i) {
            case 0:
                // The close path only finishes the activity; no script runs.
                officeJsBridge.activity.finish();
                break;
            default:
                // Marks the document as loaded and strips the surrounding page chrome.
                OfficeEditorActivity officeEditorActivity = officeJsBridge.activity;
                WebView webView = officeJsBridge.callback.activity.webView;
                // The state and error updates come before the WebView null check, so they apply
                // even when no WebView exists.
                officeEditorActivity.loadingState
                    .setValue(Boolean.TRUE);
                officeEditorActivity.setError(null);
                if (webView != null) {
                    // The script runs inside a function that is called at once, so its variables
                    // stay out of the page's global scope. Each element is hidden and then
                    // removed, and a missing element is skipped. The body-user element is removed
                    // only when it is not the body itself, since removing the body would empty the
                    // page. The document container is pinned to all four edges with a high
                    // z-index. The frame is found by id or else as the first iframe. The null
                    // callback means the script's result is not read.
                    webView.evaluateJavascript("\n"
                        + "            (function() {\n"
                        + "              var hide = function(el) { if (el) { el.style.display = 'none'; el.remove(); } };\n"
                        + "              hide(document.getElementById('loadingContainer'));\n"
                        + "              hide(document.getElementById('proxyLoadingContainer'));\n"
                        + "              hide(document.getElementById('header'));\n"
                        + "              hide(document.getElementById('app-navigation'));\n"
                        + "              hide(document.getElementById('app-navigation-vue'));\n"
                        + "              var bodyUser = document.querySelector('#body-user');\n"
                        + "              if (bodyUser !== document.body) hide(bodyUser);\n"
                        + "              hide(document.querySelector('footer'));\n"
                        + "              var main = document.getElementById('content');\n"
                        + "              if (main) { main.style.margin = '0'; main.style.padding = '0'; }\n"
                        + "              document.documentElement.style.overflow = 'hidden';\n"
                        + "              document.body.style.margin = '0';\n"
                        + "              document.body.style.padding = '0';\n"
                        + "              document.body.style.background = '#fff';\n"
                        + "              var doc = document.getElementById('documents-content');\n"
                        + "              if (doc) {\n"
                        + "                doc.style.position = 'fixed';\n"
                        + "                doc.style.top = '0';\n"
                        + "                doc.style.left = '0';\n"
                        + "                doc.style.right = '0';\n"
                        + "                doc.style.bottom = '0';\n"
                        + "                doc.style.width = '100%';\n"
                        + "                doc.style.height = '100%';\n"
                        + "                doc.style.zIndex = '99999';\n"
                        + "                doc.style.background = '#fff';\n"
                        + "              }\n"
                        + "              var frame = document.getElementById('loleafletframe') || document.querySelector('iframe');\n"
                        + "              if (frame) {\n"
                        + "                frame.style.width = '100%';\n"
                        + "                frame.style.height = '100%';\n"
                        + "                frame.style.minHeight = '100vh';\n"
                        + "                frame.style.border = 'none';\n"
                        + "              }\n"
                        + "            })();\n"
                        + "        ", null);
                    break;
                }
        }
    }
}
