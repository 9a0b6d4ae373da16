package ru.pelrotra.talk.callnotification

import android.content.Intent
import app.calls.CallRinger
import compat.HostActivity
import ru.pelrotra.talk.activities.CallActivity

/**
 * The Talk incoming-call screen. Its accept buttons (CallAcceptClickListener) set
 * KEY_CALL_VOICE_ONLY on this activity's intent and call acceptCall; the call screen then gets
 * the same KEY_* extras.
 */
class CallNotificationActivity : HostActivity() {

    companion object {
        const val TAG = "CallNotificationActivity"
    }

    /** Stops the ringing and opens the call screen with this intent's extras. */
    fun acceptCall() {
        synchronized(CallRinger.lock) {
            CallRinger.releasePlayer(false)
        }
        val callIntent = Intent(this, CallActivity::class.java)
        intent.extras?.let { callIntent.putExtras(it) }
        startActivity(callIntent)
        finish()
    }
}
