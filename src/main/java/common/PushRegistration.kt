package common

import android.content.Context
import app.account.ClientProvider
import app.auth.AuthSession
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Registers a new push token with the session's server (app.call.SuspendTask kinds 1 and 15), as BackgroundFetchService does for Firebase's. */
object PushRegistration {
    /** Posts [token] for this device (prefs f7push device_id, made once) to the f7push devices endpoint; true when the server took it. */
    @JvmStatic
    fun register(context: Context, session: AuthSession, token: String): Boolean {
        val prefs = context.getSharedPreferences("f7push", Context.MODE_PRIVATE)
        val deviceId = prefs.getString("device_id", null)?.ifBlank { null }
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        val body = JSONObject().put("deviceId", deviceId).put("fcmToken", token).put("platform", "android").put("clientApp", "pelrotra-mobile")
        val request = Request.Builder()
            .url(session.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/f7push/api/v1/devices")
            .header("OCS-APIRequest", "true")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        val ok = ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
            .newCall(request).execute().use { it.isSuccessful }
        if (ok) prefs.edit().putString("registered_token", session.serverUrl + "|" + session.username + "|" + token).apply()
        return ok
    }
}
