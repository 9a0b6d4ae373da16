/*
 * Shows an incoming call screen that can appear over the lock screen, built from the extras that
 * parseCallIntent reads into an IncomingCallInfo. onCreate and onNewIntent both parse the intent
 * first. An auto-accept intent skips the screen and goes to acceptCall, which silences the ringer,
 * ends the queued call and opens the call link. Otherwise the screen stays until Back declines the
 * call or IncomingCallQueue reports this call's room token. incomingListener links onCreate to
 * onDestroy, which must remove that same lambda from the shared list.
 */
package ru.torvanex.pelrotra.mobile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import app.compat.BaseActivity
import app.compat.EdgeToEdge

import app.lockscreen.LockScreenHelper

import app.chat.ComposeViewInstaller
import app.dispatch.ComposableLambda3

import app.calls.CallIdentifier
import app.calls.CallRinger
import app.calls.IncomingCallQueue

import app.widgets.ChipGroup

import app.chat4.CallIncomingContent
import app.chat4.IncomingCallInfo

import app.talk.call.CallLauncher

import app.session.AccountProvider

class CallIncomingActivity : BaseActivity() {

    companion object {
        // Read by the compiled content lambdas (CallIncomingContent, CallIncomingAction).
        const val DEFAULT_STATE = 0
    }

    var incomingListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)

        // The LockScreenHelper calls run only on API 27 and above, while the window flags below
        // are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenHelper.enableShowWhenLocked(this)
            LockScreenHelper.enableTurnScreenOn(this)
        }
        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // An intent without a usable accept URL closes the screen before any listener or content
        // is set up.
        val callInfo = parseCallIntent(intent) ?: run {
            finish()
            return
        }

        // Auto-accept returns before the Back observer, queue listener and content are installed,
        // so onDestroy finds incomingListener still null.
        if (callInfo.autoAccept) {
            acceptCall(callInfo)
            finish()
            return
        }

        // Back declines the call before the screen closes.
        ChipGroup.observe(backDispatcher(), this) { obsState ->
            IncomingCallQueue.endCall(this, callInfo.roomToken)
            finish()
        }

        // A null or blank room token registers no queue listener, so the screen then closes only
        // through Back or the system.
        val targetToken = callInfo.roomToken?.takeIf { it.isNotBlank() }
        if (targetToken != null) {
            val observer: (String) -> Unit = { token ->
                if (token == targetToken) finish()
            }
            // The same lambda instance is kept so onDestroy can remove it from the shared listener
            // list. Only a queue state change for this call's token finishes this screen.
            incomingListener = observer
            IncomingCallQueue.listeners.add(observer)
        }

        ComposeViewInstaller.install(this, ComposableLambda3(CallIncomingContent(0, callInfo, this), true, 0))
    }

    override fun onDestroy() {
        incomingListener?.let { IncomingCallQueue.listeners.remove(it) }
        incomingListener = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A later intent acts only when it asks for auto-accept; any other intent is just stored
        // with setIntent.
        val callInfo = parseCallIntent(intent) ?: return
        if (callInfo.autoAccept) {
            acceptCall(callInfo)
            finish()
        }
    }

    /**
     * The ringer is stopped under CallRinger.lock before the session check, so with no current
     * session the ringing stops but the call is neither ended in the queue nor opened.
     */
    fun acceptCall(info: IncomingCallInfo) {
        synchronized(CallRinger.lock) {
            CallRinger.releasePlayer(false)
        }
        val session = AccountProvider(this).currentSession() ?: return

        IncomingCallQueue.endCall(this, info.roomToken)

        CallLauncher.handleDeepLink(this, session, info.acceptUrl, info.displayName)
    }

    /**
     * Only the accept URL is required, and a missing or blank one gives null. A ROOM_DISPLAY_NAME
     * of " " makes displayName come from CallIdentifier.describe(title, body, null), and a missing
     * CALL_BODY makes the subtitle the incoming_call_subtitle string. The room token is passed on
     * as read, so it may be null or blank, and AUTO_ACCEPT defaults to false.
     */
    fun parseCallIntent(intent: Intent?): IncomingCallInfo? {
        if (intent == null) return null

        val acceptUrl = intent.getStringExtra("ru.torvanex.pelrotra.mobile.ACCEPT_URL")?.takeIf { it.isNotBlank() }
            ?: return null

        val roomToken = intent.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN")
        val title = intent.getStringExtra("ru.torvanex.pelrotra.mobile.CALL_TITLE").orEmpty()
        val displayName = intent.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_DISPLAY_NAME")
            ?.takeIf { it.isNotBlank() }
            ?: CallIdentifier.describe(
                intent.getStringExtra("ru.torvanex.pelrotra.mobile.CALL_TITLE").orEmpty(),
                intent.getStringExtra("ru.torvanex.pelrotra.mobile.CALL_BODY").orEmpty(),
                null
            )
        val subtitle = intent.getStringExtra("ru.torvanex.pelrotra.mobile.CALL_BODY")
            ?.takeIf { it.isNotBlank() }
            ?: getString(R.string.incoming_call_subtitle)
        val autoAccept = intent.getBooleanExtra("ru.torvanex.pelrotra.mobile.AUTO_ACCEPT", false)

        return IncomingCallInfo(
            acceptUrl   = acceptUrl,
            roomToken   = roomToken,
            title       = title,
            displayName = displayName,
            subtitle    = subtitle,
            autoAccept  = autoAccept
        )
    }
}
