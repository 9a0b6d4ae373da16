/*
 * Hosts a Talk call in a WebView drawn with Compose. onCreate reads the launch extras into a
 * TalkCallLaunch and finishes at once if none results. Otherwise it normalises the call URL,
 * derives the call token, hands the URL to a CallTask, asks for camera and microphone if they are
 * not granted, gets a client for the account and collects the permitted hosts. CallContent then
 * builds the WebView through a remembered factory. onDestroy releases the session's wake lock and
 * destroys the WebView.
 */
package ru.torvanex.pelrotra.feature.talk

import app.account.ClientProvider
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.search.CallbackAdapter
import app.calls.IncomingCallQueue
import app.sync2.CallEventHandler
import contracts.ScreenState
import app.support.CallTask
import app.talk.CallScreenLambda
import app.talk.ContentLambda
import app.talk.TalkCallCallback
import app.talk.TalkCallLaunch
import talk.extractCallToken
import talk.stripFragment
import java.net.URI

class TalkCallActivity : ComponentActivity() {

    /**
     * Compose state, so UI that reads it recomposes when it changes; starts false.
     */
    @JvmField val inCallState = mutableStateOf(false)

    /**
     * Destroyed and set to null in onDestroy so the view is not used after the activity ends.
     */
    var webView: WebView? = null
    /**
     * Set in onCreate after the controller has been given the call URL; onDestroy releases its
     * wake lock and drops it.
     */
    var callSession: CallTask? = null
    /**
     * Set only when the launch asks for auto-join, and then holds the normalised call URL.
     */
    var pendingUrl: String? = null
    var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Registered as a property initialiser because result launchers must be registered before the
     * activity is started; onCreate launches it with whichever of camera and microphone are not
     * yet granted.
     */
    val permissionLauncher = registerForActivityResult(
        ScreenState(false, 5),
        CallbackAdapter(16, this)
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val urlExtra = intent.getStringExtra("url")
        // A missing url extra, or a blank url or username, gives no launch and the activity
        // finishes. A missing or blank title falls back to a fixed default, and a missing password
        // or server URL becomes an empty string.
        val callLaunch = if (urlExtra != null) {
            val usernameExtra = intent.getStringExtra("username") ?: ""
            if (urlExtra.isBlank() || usernameExtra.isBlank()) {
                null
            } else {
                TalkCallLaunch(
                    url = urlExtra,
                    title = intent.getStringExtra("title").let {
                        if (it != null && !it.isBlank()) it else "Звонок"
                    },
                    username = usernameExtra,
                    password = intent.getStringExtra("password") ?: "",
                    serverUrl = intent.getStringExtra("server_url") ?: "",
                    trustAllCerts = intent.getBooleanExtra("trust_all_certs", false),
                    autoJoin = intent.getBooleanExtra("auto_join", false)
                )
            }
        } else {
            null
        }
        if (callLaunch == null) {
            finish()
            return
        }
        val url = callLaunch.url
        val callUrl = if (url.contains("/call/", false)) {
            val normalised = runCatching {
                val parsed = Uri.parse(url)
                val scheme = parsed.scheme ?: return@runCatching stripFragment(url)
                val host = parsed.host ?: return@runCatching stripFragment(url)
                val token = extractCallToken(parsed.path) ?: return@runCatching stripFragment(url)
                val port = parsed.port
                val base = if (port > 0) "$scheme://$host:$port" else "$scheme://$host"
                "$base/call/$token"
            }.getOrDefault(stripFragment(url))
            normalised
        } else {
            stripFragment(url)
        }
        // The token comes from the normalised URL's path and is null when that URL is null or
        // blank.
        val callToken = if (callUrl != null && !callUrl.isBlank()) {
            extractCallToken(Uri.parse(callUrl).path)
        } else {
            null
        }
        if (callLaunch.autoJoin) {
            pendingUrl = callUrl
            // If the normalised URL gave no token, the raw url's path is tried instead, unless the
            // raw url is blank.
            val tokenOrUrl = callToken ?: if (url.isBlank()) null else extractCallToken(Uri.parse(url).path)
            IncomingCallQueue.endCall(this, tokenOrUrl)
        }
        val controller = CallTask(this)
        controller.handleCallUrl(callUrl)
        callSession = controller
        val permissionsToRequest = mutableListOf<String>()
        // 0 is PERMISSION_GRANTED, so only missing permissions are asked for, and nothing is
        // launched when both are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != 0) {
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
        val nextcloudClient = ClientProvider.getOrCreateClient(
            callLaunch.username,
            callLaunch.password,
            callLaunch.trustAllCerts
        )
        // Insertion-ordered and duplicate-free, it holds hosts from the raw URL, the normalised
        // URL and the server URL. If the first two share a host, the set holds that host plus the
        // server's. Null, unparseable or hostless entries are skipped.
        val allowedHosts = linkedSetOf<String>()
        listOf(url, callUrl, callLaunch.serverUrl).forEach { rawUrl ->
            rawUrl?.let { runCatching { URI(it).host }.getOrNull() }?.let { allowedHosts.add(it) }
        }
        val lambdaComp = CallScreenLambda(callLaunch, this, callUrl, callToken, nextcloudClient, allowedHosts, 0)
        setContent(content = composableLambdaInstance(2030434750, true, lambdaComp) as @Composable () -> Unit)
    }

    override fun onDestroy() {
        // The wake lock is released and references are cleared before super.onDestroy, and the
        // WebView is destroyed so it stops loading and frees its resources.
        callSession?.releaseWakeLock()
        callSession = null
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /** CallContent in the compiled form CallScreenContent calls it by (explicit Composer and changed flags). */
    @Suppress("UNCHECKED_CAST")
    internal fun CallScreen(
        launch: TalkCallLaunch,
        fullCallUrl: String?,
        callToken: String?,
        isDirectJoin: Boolean,
        client: fn.e0_2,
        allowedHosts: LinkedHashSet<*>,
        onReady: app.talk.CallActivityAction,
        onUrl: TalkCallCallback,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Adapts the call to CallContent by casting client to CallEventHandler, casting
        // allowedHosts to String elements and wrapping both actions as lambdas. A client of
        // another type throws ClassCastException when the content runs.
        val content: @Composable () -> Unit = {
            CallContent(launch, fullCallUrl, callToken, isDirectJoin, client as CallEventHandler, allowedHosts as LinkedHashSet<String>, { onReady.invoke() }, { onUrl(it) })
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun CallContent(
        launch: TalkCallLaunch,
        fullCallUrl: String?,
        callToken: String?,
        isDirectJoin: Boolean,
        nextcloudClient: CallEventHandler,
        allowedHosts: LinkedHashSet<String>,
        onRetry: () -> Unit,
        onClose: (Any?) -> Unit
    ) {
        val serverUrl = launch.serverUrl
        // With port 8443 and path /nc/, the origin keeps only scheme, host and :8443, while the
        // root keeps /nc without its trailing slash. An unparseable server URL, or one without
        // scheme or host, uses the root as origin.
        val serverRoot = serverUrl.trimEnd('/')
        val computedOrigin = runCatching {
            URI(serverUrl).let {
                if (it.scheme == null || it.host == null) null
                else if (it.port > 0) "${it.scheme}://${it.host}:${it.port}" else "${it.scheme}://${it.host}"
            }
        }.getOrNull() ?: serverRoot
        // The script is read from assets only for a direct join; a missing or unreadable asset
        // leaves it null rather than failing.
        val directJoinScript = if (isDirectJoin) {
            runCatching {
                assets.open("f7_talk_direct_join.js").bufferedReader(Charsets.UTF_8).use { it.readText() }
            }.getOrNull()
        } else {
            null
        }
        // The factory is rebuilt whenever any key changes, so every value the WebView depends on
        // must be listed here.
        val webViewFactory = remember(
            this, isDirectJoin, onClose, computedOrigin, callToken, launch,
            directJoinScript, onRetry, allowedHosts, serverRoot, nextcloudClient, fullCallUrl
        ) {
            ContentLambda(
                this,
                isDirectJoin,
                fullCallUrl,
                onClose,
                launch,
                directJoinScript,
                onRetry,
                computedOrigin,
                callToken,
                allowedHosts,
                serverRoot,
                nextcloudClient
            )
        }
        // One release callback per activity instance, handed each view that AndroidView discards.
        val releaseCallback = remember(this) { TalkCallCallback(0, this) }
        // The factory's result is cast to WebView, so it must create one; the view fills the
        // available space.
        AndroidView(
            factory = { webViewFactory(it) as WebView },
            modifier = Modifier.fillMaxSize(),
            onRelease = { releaseCallback(it) }
        )
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
