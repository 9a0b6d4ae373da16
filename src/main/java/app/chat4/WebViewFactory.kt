/*
 * Produces the WebView that hosts the office editor for one opened file. The constructor whose
 * arguments start with the request gives mode 1. Mode 1 takes a Context and returns the WebView
 * held in OfficeCache when that entry is young enough and its key matches the request; otherwise
 * it returns a new WebView that it stores in the cache. Either way it runs a mode-0 instance over
 * the view. Mode 0 turns on scripting, storage and cookies, binds the JavaScript bridge, and
 * installs chrome and page clients that share the same request, handler, URL set and interceptor
 * list.
 */
package app.chat4

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.sync2.CallEventHandler
import app.files.OpenedFile
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity

// Mode 0 configures a given WebView (and returns it), mode 1 creates or reuses the editor WebView for a context
class WebViewFactory private constructor(
    private val request: OpenedFile,
    private val activity: OfficeEditorActivity,
    private val resources: CallEventHandler,
    private val pendingUrls: LinkedHashSet<String>,
    private val interceptors: List<String>,
    private val mode: Int
) : (Any?) -> WebView {
    constructor(
        request: OpenedFile,
        activity: OfficeEditorActivity,
        resources: CallEventHandler,
        pendingUrls: LinkedHashSet<String>,
        interceptors: List<String>
    ) : this(request, activity, resources, pendingUrls, interceptors, 1)

    constructor(
        activity: OfficeEditorActivity,
        request: OpenedFile,
        resources: CallEventHandler,
        pendingUrls: LinkedHashSet<String>,
        interceptors: List<String>
    ) : this(request, activity, resources, pendingUrls, interceptors, 0)

    override fun invoke(it: Any?): WebView {
        return when (mode) {
            0 -> {
                val webView = it as WebView
                webView.setBackgroundColor(android.graphics.Color.WHITE)
                val cookies = CookieManager.getInstance()
                cookies.setAcceptCookie(true)
                cookies.setAcceptThirdPartyCookies(webView, true)
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportMultipleWindows(true)
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    mediaPlaybackRequiresUserGesture = false
                    userAgentString =
                        "Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Mobile Safari/537.36"
                }
                // Removing the interface by name first means that a WebView reused from the cache
                // does not keep a bridge tied to an earlier activity when the current activity's
                // bridge is added.
                webView.removeJavascriptInterface("RichDocumentsMobileInterface")
                webView.addJavascriptInterface(OfficeJsBridge(activity, OfficeEditorCallback(activity, 0)), "RichDocumentsMobileInterface")
                webView.webChromeClient =
                    OfficeChromeClient(webView, activity, request, resources, pendingUrls, interceptors)
                webView.webViewClient = OfficePageClient(
                    request = request,
                    pool = resources,
                    pendingUrls = pendingUrls,
                    interceptors = interceptors,
                    onLog = WebViewCallback(activity, 1),
                    onEval = k1.b_2(23, activity, request)
                )
                webView
            }

            else -> {
                val context = it as Context
                val factory = WebViewFactory(activity, request, resources, pendingUrls, interceptors)
                // A cached editor WebView older than 15 minutes is dropped
                if (OfficeCache.webView != null &&
                    OfficeCache.loadedAt > 0L &&
                    System.currentTimeMillis() - OfficeCache.loadedAt > 900_000L
                ) {
                    // The age check needs loadedAt above zero, and a WebView created below is
                    // stored with loadedAt 0, so this check never ages it out while loadedAt stays
                    // 0. Example: loadedAt 1_000_000 and a current time of 1_900_001 give 900_001
                    // > 900_000, so the cache is cleared.
                    OfficeCache.clearCache()
                }
                val key = OfficeCache.buildCacheKey(request)
                val cached = OfficeCache.webView
                val webView = if (cached != null && OfficeCache.url == key) {
                    (cached.parent as? ViewGroup)?.removeView(cached)
                    factory.invoke(cached)
                    cached
                } else {
                    OfficeCache.clearCache()
                    WebView(context).also {
                        val fallbackWebView = it
                        factory.invoke(fallbackWebView)
                        OfficeCache.webView = fallbackWebView
                        OfficeCache.url = key
                        OfficeCache.loadedAt = 0L
                    }
                }
                activity.webView = webView
                // -1 is MATCH_PARENT, so the WebView fills its FrameLayout in both directions.
                webView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                // Only the last path segment is compared. A fresh WebView has no URL, so its name
                // is empty, and a request URL ending in a file name triggers a load. A cached
                // WebView already showing ".../doc.odt" for a request ending in "doc.odt" is not
                // reloaded.
                val currentName = webView.url?.substringAfterLast('/').orEmpty()
                val nextName = request.url.substringAfterLast('/')
                if (currentName != nextName) {
                    activity.openInWebView(webView, request)
                }
                webView
            }
        }
    }
}
