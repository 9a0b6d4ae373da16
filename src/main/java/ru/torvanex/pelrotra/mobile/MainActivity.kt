/*
 * Routes each launching or new intent. handleCallIntent sends call links to the call screen or
 * straight into a call, and otherwise resolveTargetUrl turns push extras, the talk deep link or a
 * room token into a URL. That URL is held in pendingUrl, a Compose state read by MainContent, so
 * setting it from onNewIntent or from onUrlChange redraws the page with the new target. URLs taken
 * from the intent are checked against the signed-in server with isServerUrl before use.
 */
package ru.torvanex.pelrotra.mobile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import app.compat.EdgeToEdge

import app.calls.PushDispatcher

import androidx.compose.runtime.Composable

import app.talk.call.CallLauncher

import app.dispatch.ComposableLambda3
import app.main.MainContent

import app.ui.listeners.MenuItemsLambda
import app.ui.listeners.ScreenState

import app.chat.ComposeViewInstaller

import app.actions.Action

import app.splash.SplashScreenHelper

import app.session.AccountProvider

import app.push.PushDataMapper

import app.bundles.BundleUtils

import app.state.ComposeHelpers

class MainActivity : MenuItemsLambda() {

    var handler: Action? = null

    /** Runs once when a runtime permissions request comes back. */
    var permissionResultCallback: java.util.concurrent.Callable<*>? = null

    val pendingUrl = ComposeHelpers.mutableStateOf<String?>(null)

    val notificationPermissionLauncher = registerForResult(ScreenState(false, 5)) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The library picks its API 31+ or older (MultiRoleDelegate kind 28) splash path itself.
        val splash = SplashScreenHelper(this)
        splash.configureSplash()
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)

        val isCallIntent = handleCallIntent(intent)
        if (!isCallIntent) {
            pendingUrl.value = resolveTargetUrl(intent)
        }

        ComposeViewInstaller.install(this, ComposableLambda3(@Composable {
            MainContent(
                url = pendingUrl.value,
                onOpenCallScreen = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                },
                onUrlChange = { pendingUrl.value = it }
            )
        }, true, 0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val isCallIntent = handleCallIntent(intent)
        if (!isCallIntent) {
            pendingUrl.value = resolveTargetUrl(intent)
        }
    }

    /**
     * Returns true only when the intent went to a call path, which tells the caller to skip URL
     * resolution. An OPEN_CALL intent with a blank accept URL, no session or a URL on another
     * server returns false and falls through to resolveTargetUrl.
     */
    fun handleCallIntent(intent: Intent?): Boolean {
        if (intent == null) return false

        val session = AccountProvider(this).currentSession()

        if (intent.action == "ru.torvanex.pelrotra.action.OPEN_CALL") {
            val acceptUrl = intent.getStringExtra("ru.torvanex.pelrotra.mobile.ACCEPT_URL")
            if (!acceptUrl.isNullOrBlank() && session != null && isServerUrl(acceptUrl)) {
                if (intent.getBooleanExtra("ru.torvanex.pelrotra.mobile.AUTO_ACCEPT", false)) {
                    CallLauncher.handleDeepLink(this, session, acceptUrl, null)
                } else {
                    // Copying the intent keeps its action and all extras, so CallIncomingActivity
                    // reads the same accept URL, room token and titles.
                    val callIntent = Intent(intent).apply {
                        setClass(this@MainActivity, CallIncomingActivity::class.java)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(callIntent)
                }
                return true
            }
        } else {
            val openUrl = intent.getStringExtra("ru.torvanex.pelrotra.mobile.OPEN_URL")
            // Only OPEN_URL values containing "/call/" start a call here; other open URLs are left
            // to resolveTargetUrl.
            if (!openUrl.isNullOrBlank() && openUrl.contains("/call/") && session != null && isServerUrl(openUrl)) {
                CallLauncher.handleDeepLink(this, session, openUrl, null)
                return true
            }
        }

        return false
    }

    fun resolveTargetUrl(intent: Intent?): String? {
        if (intent == null) return null

        val extras = intent.extras
        // Push data is emitted before any URL is resolved, with a fixed default title and an empty
        // body when those keys are missing, even when no URL results.
        if (extras != null && (extras.containsKey("google.message_id") || BundleUtils.toMap(extras).isNotEmpty())) {
            val pushData = BundleUtils.toMap(intent.extras)
            if (pushData.isNotEmpty()) {
                val title = pushData["title"] ?: "Pelrotra"
                val body = pushData["body"] ?: ""
                val payload = PushDataMapper.toPushPayload(title, body, pushData)
                PushDispatcher.events.tryEmit(payload)
            }
        }

        // This route has no index.php segment, unlike the room URL built below; without a session
        // it gives null and no other source is tried.
        if (intent.data?.toString() == "pelrotra://talk") {
            val session = AccountProvider(this).currentSession()
            if (session != null) {
                return "${session.serverUrl.trimEnd('/')}/apps/spreed/"
            }
            return null
        }

        val dataMap = BundleUtils.toMap(intent.extras)
        // The OPEN_URL extra wins over the push keys, which are tried as acceptUrl, url, clickUrl,
        // then link; room token and message id follow the same extra-then-map order.
        val explicitUrl = intent.getStringExtra("ru.torvanex.pelrotra.mobile.OPEN_URL")
            ?.takeIf { it.isNotBlank() }
            ?: dataMap["acceptUrl"]
            ?: dataMap["url"]
            ?: dataMap["clickUrl"]
            ?: dataMap["link"]

        val roomToken = intent.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN")
            ?.takeIf { it.isNotBlank() }
            ?: dataMap["roomToken"]
        val messageId = intent.getStringExtra("ru.torvanex.pelrotra.mobile.MESSAGE_ID")
            ?.takeIf { it.isNotBlank() }
            ?: dataMap["messageId"]

        // An explicit URL ending in /call/abc with message id 42 becomes .../call/abc#message_42,
        // while one already holding #message_ is returned unchanged. A URL on another server falls
        // through to the room token path.
        if (!explicitUrl.isNullOrBlank() && isServerUrl(explicitUrl)) {
            if (!messageId.isNullOrBlank() && !explicitUrl.contains("#message_")) {
                return "$explicitUrl#message_$messageId"
            }
            return explicitUrl
        }

        if (!roomToken.isNullOrBlank()) {
            val session = AccountProvider(this).currentSession()
            if (session != null) {
                val base = session.serverUrl.trimEnd('/')
                val roomUrl = "$base/index.php/apps/spreed/$roomToken"
                return if (!messageId.isNullOrBlank()) "$roomUrl#message_$messageId" else roomUrl
            }
        }
        return null
    }

    /**
     * Scheme and host match ignoring case and ports must be equal, so an explicit :443 on one side
     * against none (port -1) on the other fails. No host or no current session gives false.
     */
    private fun isServerUrl(url: String): Boolean {
        val session = AccountProvider(this).currentSession() ?: return false
        val target = Uri.parse(url)
        val server = Uri.parse(session.serverUrl.trimEnd('/'))
        val host = target.host ?: return false
        return target.scheme.equals(server.scheme, ignoreCase = true) &&
            host.equals(server.host, ignoreCase = true) &&
            target.port == server.port
    }

}
