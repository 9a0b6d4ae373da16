/*
 * Action that runs JavaScript in a WebViewLoader's current WebView and does nothing when that
 * WebView is null. $r8$classId 0 evaluates f$0 as script unchanged. Branch 1 replaces the editor
 * element's HTML with f$0 decoded by decodeURIComponent. Any other value inserts the decoded HTML
 * at the current selection, replacing the selected content, or appends it to the editor when there
 * is no selection. Results are not awaited, since the callback is null.
 */
package app.mail;

import android.webkit.WebView;

import callbacks.Action;

import kotlin.Unit;

import mm.TextBlocks;

public final class WebViewScript implements Action {
    public final int $r8$classId;
    public final String f$0;
    public final WebViewLoader f$1;

    public WebViewScript(WebViewLoader webViewLoader, String str, int i) {
        this.$r8$classId = i;
        this.f$1 = webViewLoader;
        this.f$0 = str;
    }

    @Override
    public final Object run() {
        switch (this.$r8$classId) {
            case 0:
                WebView webView = this.f$1.webView;
                if (webView != null) {
                    webView.evaluateJavascript(this.f$0, null);
                }
                return Unit.INSTANCE;
            case 1:
                WebView webView2 = this.f$1.webView;
                if (webView2 != null) {
                    // f$0 is placed inside single quotes, so it must be URI-encoded; a raw quote
                    // would end the string literal and break the script.
                    webView2.evaluateJavascript("document.getElementById('editor').innerHTML = decodeURIComponent('" + this.f$0 + "');", null);
                }
                return Unit.INSTANCE;
            default:
                WebView webView3 = this.f$1.webView;
                if (webView3 != null) {
                    // trimIndent removes the common leading whitespace. The template element
                    // parses the HTML so its content fragment can be inserted at the range in one
                    // step.
                    webView3.evaluateJavascript(TextBlocks.trimIndent("\n                (function() {\n                  var html = decodeURIComponent('" + this.f$0 + "');\n                  var editor = document.getElementById('editor');\n                  var sel = window.getSelection();\n                  if (!sel || sel.rangeCount === 0) {\n                    editor.innerHTML += html;\n                    return;\n                  }\n                  var range = sel.getRangeAt(0);\n                  range.deleteContents();\n                  var template = document.createElement('template');\n                  template.innerHTML = html;\n                  range.insertNode(template.content);\n                })();\n                "), null);
                }
                return Unit.INSTANCE;
        }
    }
}
