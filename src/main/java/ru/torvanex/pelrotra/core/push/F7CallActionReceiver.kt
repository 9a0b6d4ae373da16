package ru.torvanex.pelrotra.core.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.calls.IncomingCallQueue

/**
 * Actions of the incoming-call notification: DECLINE_CALL (the Decline button) ends the call,
 * CALL_TIMEOUT (the 35 s alarm) times it out. Both carry the call's "roomToken".
 */
class F7CallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val roomToken = intent.getStringExtra("roomToken")
        when (intent.action) {
            "ru.torvanex.pelrotra.action.DECLINE_CALL" -> IncomingCallQueue.endCall(context, roomToken)
            "ru.torvanex.pelrotra.action.CALL_TIMEOUT" -> IncomingCallQueue.onCallTimeout(context, roomToken)
        }
    }
}
