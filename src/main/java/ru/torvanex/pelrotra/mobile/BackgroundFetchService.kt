package ru.torvanex.pelrotra.mobile

import android.content.Context
import android.util.Log
import app.account.ClientProvider
import app.auth.AuthSession
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Registers the device's push token with the session's server (f7push devices endpoint) when the
 * token or the account differs from the last one registered (prefs f7push, registered_token).
 */
class BackgroundFetchService(private val session: AuthSession) {
    fun registerPushTokenIfChanged(context: Context) {
        val task = FirebaseMessaging.getInstance().token
        val token = if (task.isSuccessful) task.result else null
        if (token.isNullOrBlank()) return
        val prefs = context.getSharedPreferences("f7push", Context.MODE_PRIVATE)
        val registration = session.serverUrl + "|" + session.username + "|" + token
        if (prefs.getString("registered_token", null) == registration) return
        // The device id is made once and kept, so the server updates the same device entry.
        var deviceId = prefs.getString("device_id", null)
        if (deviceId.isNullOrBlank()) {
            deviceId = UUID.randomUUID().toString()
            prefs.edit().putString("device_id", deviceId).apply()
        }
        val body = JSONObject()
            .put("deviceId", deviceId)
            .put("fcmToken", token)
            .put("platform", "android")
            .put("clientApp", "pelrotra-mobile")
            .toString()
        val request = Request.Builder()
            .url(session.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/f7push/api/v1/devices")
            .header("OCS-APIRequest", "true")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            ClientProvider.getOrCreateClient(session.username, session.appPassword, false)
                .newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        prefs.edit().putString("registered_token", registration).apply()
                    }
                }
        } catch (e: Exception) {
            Log.w("F7PushRegistrar", "register failed", e)
        }
    }
}
