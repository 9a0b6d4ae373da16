// Stand-in for the Firebase Messaging push service (no Firebase here): a plain Service.
package ru.torvanex.pelrotra.core.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Receives the app's push messages; the incoming-call queue and notifications use it as their Context. */
class F7FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
