package app.chat4

import android.content.Intent
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.files.OpenedFile
import app.sync2.CallEventHandler
import okhttp3.Request

/**
 * The office editor's page client. Pages of the editor's own hosts ([pendingUrls]) stay in the
 * WebView, others open outside; the server's login prompt is answered from [request] and a
 * certificate error cancels the load; GET requests to the Collabora origins ([interceptors]) go
 * through [pool], the signed-in client, so they carry the login without session cookies. A failed
 * main page is reported through [onLog]; each finished page is handed to [onEval].
 */
class OfficePageClient(
    private val request: OpenedFile,
    private val pool: CallEventHandler,
    private val pendingUrls: LinkedHashSet<String>,
    private val interceptors: List<String>,
    private val onLog: (String) -> Unit,
    private val onEval: (WebView) -> Any?,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean {
        val host = req.url.host
        if (host == null || host in pendingUrls) return false
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, req.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return true
    }

    override fun shouldInterceptRequest(view: WebView, req: WebResourceRequest): WebResourceResponse? {
        val url = req.url.toString()
        if (req.method != "GET" || interceptors.none { url.startsWith("$it/") }) return null
        return runCatching {
            val builder = Request.Builder().url(url)
            req.requestHeaders.forEach { (name, value) -> builder.header(name, value) }
            val response = pool.newCall(builder.build()).execute()
            val body = response.body!!
            val mime = body.contentType()
            // WebResourceResponse refuses an empty reason phrase.
            WebResourceResponse(
                mime?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream",
                mime?.charset()?.name(), response.code, response.message.ifBlank { "OK" },
                response.headers.toMap(), body.byteStream(),
            )
        }.getOrNull()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onEval(view)
    }

    override fun onReceivedError(view: WebView, req: WebResourceRequest, error: WebResourceError) {
        if (req.isForMainFrame) onLog(error.description.toString())
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
        handler.proceed(request.username, request.password)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
