/*
 * Process-wide static holder for one kept office-editor WebView, together with the URL it loaded
 * and a load time. clearCache destroys that WebView and resets all three fields, and buildCacheKey
 * names an entry by server and user.
 */
package app.chat4;

import android.webkit.WebView;

import app.dispatch.ComposableLambda3;

import app.files.OfficeEditorLaunch;

import i2.HashUtil;

import support.ComposeContentSwitch;

import mm.StringUtils;

public abstract class OfficeCache {
    public static final ComposableLambda3 lock;
    public static String url;
    public static WebView webView;
    public static long loadedAt;

    static {
        ComposeContentSwitch composeContentSwitch = new ComposeContentSwitch(29, (byte) 0);
        lock = new ComposableLambda3(composeContentSwitch, false, -1182846319);
    }

    public static void clearCache() {
        WebView webView2 = webView;
        if (webView2 != null) {
            // WebView.destroy releases the view's resources before the reference is dropped.
            webView2.destroy();
        }
        webView = null;
        url = null;
        loadedAt = 0;
    }

    public static String buildCacheKey(OfficeEditorLaunch openedFile) {
        // The key is built from the part of the server URL after its last '/', a '|' separator and
        // the username, passed to HashUtil.combine in that order.
        return HashUtil.combine(
            StringUtils.substringAfterLast(openedFile.serverUrl, '/'),
            "|",
            openedFile.username);
    }
}
