package app.mail

import android.webkit.WebView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WebViewLoader {
    @JvmField var webView: WebView? = null
    var loaded = false
    val pending = ArrayList<() -> Unit>()


    @Throws(UnsupportedEncodingException::class)
    fun loadHtml(html: String) {
        if (html.isBlank()) return
        val base64 = URLEncoder.encode(html, Charsets.UTF_8.name()).replace("+", "%20")
        val cmd = base64.replace("'", "\\'")
        // Replaces the page body once the WebView is ready
        whenLoaded {
            webView?.evaluateJavascript("document.querySelector('body').innerHTML = decodeURIComponent('$cmd');", null)
        }
    }

    fun whenLoaded(action: () -> Unit) {
        if (loaded) action() else pending.add(action)
    }

    /** Runs [script] (a WebViewScript) once the page is loaded. */
    fun runScript(script: () -> Any?) = whenLoaded { script() }

}
