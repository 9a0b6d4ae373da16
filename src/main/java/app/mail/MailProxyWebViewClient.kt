/*
 * Intercepts WebView resource requests and fetches matching ones synchronously with OkHttp,
 * converting the response through ComposeScreens.toWebResourceResponse. The proxy path is tried
 * first and the proxyPrefix path second; both URL checks ignore case.
 */
package app.mail

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads `/apps/mail/proxy` requests through [proxyClient] and other `/apps/mail/`
 * requests under [proxyPrefix] through [davClient] with the OCS API header.
 * Failed requests fall back to the WebView's own loading.
 */
class MailProxyWebViewClient(
    @JvmField val proxyClient: OkHttpClient,
    @JvmField val proxyPrefix: String,
    @JvmField val davClient: OkHttpClient,
) : WebViewClient() {
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val url = request.url?.toString() ?: return null
        if (url.contains("/apps/mail/proxy", true)) {
            val inner = HtmlUtils.extractProxySource(url)
            // If extractProxySource returns the URL unchanged, proxyClient is not used and the
            // request falls through to the proxyPrefix check below.
            if (inner != url) {
                val result =
                    runCatching {
                        val proxyGetRequest = proxyClient.newCall(Request.Builder().url(inner).build())
                        proxyGetRequest.execute().use { ComposeScreens.toWebResourceResponse(it) }
                    }
                // Any exception from building, executing or converting the call becomes null here,
                // and use closes the response either way.
                return result.getOrNull()
            }
        }
        if (url.startsWith(proxyPrefix, true) && url.contains("/apps/mail/", true)) {
            val result =
                runCatching {
                    val proxyGetRequest =
                        davClient.newCall(Request.Builder().url(url).header("OCS-APIRequest", "true").build())
                    proxyGetRequest.execute().use { ComposeScreens.toWebResourceResponse(it) }
                }
            return result.getOrNull()
        }
        return null
    }
}
