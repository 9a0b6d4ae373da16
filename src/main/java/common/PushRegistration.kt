package common

import android.content.Context
import app.auth.AuthSession
import app.shared.AppUtils

/** Registers a new push token with the session's server (app.call.SuspendTask kind 1: a new Firebase token; kind 15: BackgroundFetchService through k1.b_2 case 22). */
object PushRegistration {
    /**
     * Posts [token] through the first commit's AppUtils.registerDevice (the f7push devices endpoint, the device id made
     * once; a failure is logged and gives 0); true when the server took it, which is then kept as registered_token.
     */
    @JvmStatic
    fun register(context: Context, session: AuthSession, token: String): Boolean {
        val ok = AppUtils.registerDevice(context, session, token) in 200..299
        if (ok) {
            context.getSharedPreferences("f7push", Context.MODE_PRIVATE).edit()
                .putString("registered_token", session.serverUrl + "|" + session.username + "|" + token).apply()
        }
        return ok
    }
}
