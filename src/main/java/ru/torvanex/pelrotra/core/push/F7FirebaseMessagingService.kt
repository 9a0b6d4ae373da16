package ru.torvanex.pelrotra.core.push

import app.call.SuspendTask
import app.calls.CallNotification
import app.calls.FileNotification
import app.calls.IncomingCallQueue
import app.calls.MailNotification
import app.calls.SimpleNotification
import app.calls.TalkNotification
import app.push.PushDataMapper
import app.session.AccountProvider
import app.util5.showNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the app's push messages: the push library hands it each message's data and each new
 * token; the incoming-call queue and notifications use it as their Context.
 */
class F7FirebaseMessagingService : FirebaseMessagingService() {

    /** A call rings (or waits behind the ringing one); any other push is shown with a tap that opens its item. */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = data["title"] ?: "Pelrotra"
        val body = data["body"] ?: ""
        when (val payload = PushDataMapper.toPushPayload(title, body, data)) {
            is CallNotification ->
                IncomingCallQueue.onIncomingCall(this, title, body, payload.acceptUrl, payload.roomToken, null)
            is TalkNotification ->
                showNotification(this, title, body, payload.url, false, "chat", null, payload.roomToken, payload.messageId?.toString())
            is MailNotification -> showNotification(this, title, body, payload.url, false, "message", null, null, null)
            is FileNotification -> showNotification(this, title, body, payload.url, false, null, null, null, null)
            is SimpleNotification -> showNotification(this, title, body, payload.url, false, null, null, null, null)
        }
    }

    /** A new token is registered with the signed-in account's server (SuspendTask kind 1), off the main thread. */
    override fun onNewToken(token: String) {
        val session = AccountProvider(this).currentSession() ?: return
        CoroutineScope(Dispatchers.IO).launch { SuspendTask(1, this@F7FirebaseMessagingService, session, token).run(null) }
    }
}
