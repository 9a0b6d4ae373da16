/*
 * Methods exposed to page JavaScript in the office editor WebView. close and documentLoaded post a
 * HideChromeRunnable to the UI thread, because JavaScript interface calls arrive on a background
 * thread, not the UI thread. The remaining methods accept a string argument from the page.
 */
package app.chat4;

import android.webkit.JavascriptInterface;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

public final class OfficeJsBridge {
    public final OfficeEditorActivity activity;
    /**
     * Supplies the WebView that HideChromeRunnable injects its script into.
     */
    public final OfficeEditorCallback callback;

    public OfficeJsBridge(OfficeEditorActivity officeEditorActivity, OfficeEditorCallback officeEditorCallback) {
        this.activity = officeEditorActivity;
        this.callback = officeEditorCallback;
    }

    @JavascriptInterface
    public final void close() {
        this.activity.runOnUiThread(new HideChromeRunnable(this, 0));
    }

    @JavascriptInterface
    public final void close(String str) {
        // This overload ignores its text and closes the same way as the no-argument form.
        close();
    }

    @JavascriptInterface
    public final void documentLoaded() {
        // Kind 1 of HideChromeRunnable marks the document loaded and strips the page around it.
        this.activity.runOnUiThread(new HideChromeRunnable(this, 1));
    }

    @JavascriptInterface
    public final void downloadAs(String str) {
    }

    @JavascriptInterface
    public final void fileRename(String str) {
    }

    @JavascriptInterface
    public final void insertGraphic(String str) {
    }

    @JavascriptInterface
    public final void paste(String str) {
    }

    @JavascriptInterface
    public final void share(String str) {
    }
}
