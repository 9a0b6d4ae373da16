/*
 * Opens a document URL, handed over in Intent extras, inside a WebView hosted by Compose, and
 * keeps that view in step with later intents. onCreate turns the extras into an OpenedFile held in
 * sessionState. From it, composition derives a client, a set of allowed hosts and a list of
 * Collabora origins, each remembered per session, and OfficeEditorContent passes them to
 * WebViewFactory to build the view. onNewIntent swaps the session, clears OfficeCache when the
 * cache key changes and reloads an existing view whose URL differs. Outside Collabora,
 * openInWebView copies the client's cookies into CookieManager before loading.
 */
package ru.torvanex.pelrotra.mobile

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import app.files.OpenedFile
import java.net.URI
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.account.ClientProvider
import app.chat4.OfficeCache
import app.chat4.WebViewFactory
import app.sync2.CallEventHandler
import app.chat4.WebViewCallback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OfficeEditorActivity : ComponentActivity() {

    @JvmField val loadingState = mutableStateOf(false)
    val errorState = mutableStateOf<String?>(null)
    @JvmField val sessionState = mutableStateOf<OpenedFile?>(null)
    /**
     * Compared by identity with OfficeCache.webView in onDestroy; set to null when the session's
     * cache key changes, so a dropped view is not reloaded.
     */
    @JvmField var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no usable session (url missing or blank, or username blank) the activity finishes
        // before any content is set.
        val launch = readSessionFromIntent() ?: run { finish(); return }
        sessionState.value = launch
        setContent {
            // Reading sessionState.value here makes the content recompose when onNewIntent
            // replaces the session; launch only covers a null value.
            val current = sessionState.value ?: launch
            val client = remember(current) {
                ClientProvider.getOcsClient(current.username, current.password, current.trustAllCerts)
            }
            val allowedHosts = remember(current) {
                val hosts = LinkedHashSet<String>()
                runCatching { URI(current.url).host }.getOrNull()?.let { hosts.add(it) }
                runCatching { URI(current.serverUrl).host }.getOrNull()?.let { hosts.add(it) }
                if (current.collaboraBaseUrl.isNotBlank()) {
                    runCatching { URI(current.collaboraBaseUrl).host }.getOrNull()?.let { hosts.add(it) }
                }
                hosts
            }
            val collaboraClientOrigins = remember(current) {
                if (current.collaboraBaseUrl.isBlank()) emptyList()
                else listOf(current.serverUrl.trimEnd('/'), current.collaboraBaseUrl.trimEnd('/')).distinct()
            }
            OfficeEditorContent(current, client, allowedHosts, collaboraClientOrigins, Modifier)
        }
    }

    @Composable
    fun OfficeEditorContent(
        launch: OpenedFile?,
        client: CallEventHandler,
        allowedHosts: LinkedHashSet<String>,
        collaboraClientOrigins: List<String>,
        modifier: Modifier
    ) {
        // Rebuilt whenever any key changes; launch!! throws on null, but onCreate always passes a
        // non-null session.
        val spinnerModel = remember(launch, client, allowedHosts, collaboraClientOrigins, this) {
            WebViewFactory(launch!!, this, client, allowedHosts, collaboraClientOrigins)
        }
        AndroidView(
            factory = spinnerModel,
            modifier = modifier,
            onRelease = remember(this) { WebViewCallback(this, 2) },
            update = remember(this) { WebViewCallback(this, 0) }
        )
    }

    override fun onDestroy() {
        val wv = webView
        // Only the cached instance is detached: a View that still has a parent cannot be added to
        // another one, so removing it lets a later screen reuse it.
        if (wv != null && wv === OfficeCache.webView) {
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            OfficeCache.loadedAt = System.currentTimeMillis()
        }
        webView = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // readSessionFromIntent reads the activity's intent, so the new extras must be set first.
        setIntent(intent)
        val launch = readSessionFromIntent() ?: return
        // With no previous session prevKey is null, which never equals a built key, so the cache
        // is cleared.
        val prevKey = sessionState.value?.let { OfficeCache.buildCacheKey(it) }
        if (prevKey != OfficeCache.buildCacheKey(launch)) { OfficeCache.clearCache(); webView = null }
        sessionState.value = launch
        loadingState.value = false
        setError(null)
        val wv = webView ?: return
        val loadedUrl = wv.url?.trimEnd('/') ?: ""
        if (loadedUrl != launch.url.trimEnd('/')) {
            loadingState.value = false
            setError(null)
            openInWebView(wv, launch)
        }
    }

    fun isLoading(): Boolean = loadingState.value

    /** The editor has loaded (the state that isLoading reads): the screen drops its loading overlay. */
    fun isEditorReady(): Boolean = loadingState.value

    /** The editor screen's error text (null while there is none). */
    val webViewRef get() = errorState

    /** OfficeEditorContent for compiled callers, which pass their composer. */
    @Suppress("UNCHECKED_CAST")
    fun EditorContent(launch: OpenedFile?, client: CallEventHandler, allowedHosts: LinkedHashSet<*>, origins: List<*>, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer) { OfficeEditorContent(launch, client, allowedHosts as LinkedHashSet<String>, origins as List<String>, modifier) }
    fun setError(message: String?) { errorState.value = message }

    /**
     * Only url and username must be non-blank; the other strings default to empty and
     * trust_all_certs to false.
     */
    fun readSessionFromIntent(): OpenedFile? {
        val url = intent.getStringExtra("url") ?: return null
        val username = intent.getStringExtra("username").orEmpty()
        val password = intent.getStringExtra("password").orEmpty()
        val serverUrl = intent.getStringExtra("server_url").orEmpty()
        val collaboraUrl = intent.getStringExtra("collabora_url").orEmpty()
        if (url.isBlank() || username.isBlank()) return null
        return OpenedFile(
            url = url,
            title = intent.getStringExtra("title").orEmpty(),
            username = username,
            password = password,
            trustAllCerts = intent.getBooleanExtra("trust_all_certs", false),
            serverUrl = serverUrl,
            collaboraBaseUrl = collaboraUrl
        )
    }

    fun openInWebView(view: WebView, launch: OpenedFile) {
        // A Collabora session loads at once without copying cookies; otherwise the coroutine runs
        // in lifecycleScope, so it is cancelled with the activity and loads only after the cookies
        // are written.
        if (launch.collaboraBaseUrl.isNotBlank()) { view.loadUrl(launch.url); return }
        lifecycleScope.launch {
            loadCookies(this@OfficeEditorActivity, launch)
            view.loadUrl(launch.url)
        }
    }


    companion object {
        // Read by the Java callbacks as the class's stability marker; nothing branches on it.
        const val INITIAL_STATE = 0

        // Copies the session cookies for the server into the WebView's cookie store.
        @JvmStatic
        suspend fun loadCookies(activity: OfficeEditorActivity, launch: OpenedFile): Boolean {
            // A blank serverUrl falls back to the document URL itself.
            val baseUrl = launch.serverUrl.ifBlank { launch.url }
            val cookies = withContext(Dispatchers.IO) {
                // An unparsable base URL yields no cookies, and the method returns false without
                // touching CookieManager.
                val httpUrl = baseUrl.toHttpUrlOrNull() ?: return@withContext emptyList()
                ClientProvider.getOcsClient(launch.username, launch.password, launch.trustAllCerts)
                    .cookieJar.loadForRequest(httpUrl)
            }
            if (cookies.isEmpty()) return false
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Third-party cookies are enabled only when a WebView is already attached.
            activity.webView?.let { cookieManager.setAcceptThirdPartyCookies(it, true) }
            val cookieDomain = baseUrl.trimEnd('/')
            for (cookie in cookies) {
                // Only name, value, path and flags are copied, not Domain or Expires: sid=abc with
                // path / and secure becomes sid=abc; Path=/; Secure.
                val cookieStr = buildString {
                    append("${cookie.name}=${cookie.value}; Path=${cookie.path}")
                    if (cookie.secure) append("; Secure")
                    if (cookie.httpOnly) append("; HttpOnly")
                }
                cookieManager.setCookie(cookieDomain, cookieStr)
            }
            // Flushing on IO writes the cookie store before the page load that follows.
            withContext(Dispatchers.IO) { cookieManager.flush() }
            // true means at least one cookie was written.
            return true
        }
    }
}
