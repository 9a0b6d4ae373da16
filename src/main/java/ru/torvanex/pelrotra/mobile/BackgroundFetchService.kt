package ru.torvanex.pelrotra.mobile

import android.content.Context
import app.auth.AuthSession
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Registers the device's push token with the session's server when the token or the account differs from the last one
 * registered (prefs f7push, registered_token), through the first commit's job for it (k1.b_2 case 22: the registration
 * runs on the IO dispatcher, app.call.SuspendTask kind 15).
 */
class BackgroundFetchService(private val session: AuthSession) {
    fun registerPushTokenIfChanged(context: Context) {
        val task = FirebaseMessaging.getInstance().token
        task.addOnCompleteListener { done ->
            val token = if (done.isSuccessful) done.result else null
            if (token.isNullOrBlank()) return@addOnCompleteListener
            val prefs = context.getSharedPreferences("f7push", Context.MODE_PRIVATE)
            val registration = session.serverUrl + "|" + session.username + "|" + token
            if (prefs.getString("registered_token", null) == registration) return@addOnCompleteListener
            k1.b_2(22, context as F7MobileApp, session).invoke(token)
        }
    }
}
