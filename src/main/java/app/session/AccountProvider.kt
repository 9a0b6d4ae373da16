package app.session

import android.content.Context
import app.auth.AuthSession

/**
 * The signed-in session, kept in the "f7_session" preferences. Null when no session is stored.
 */
class AccountProvider(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("f7_session", Context.MODE_PRIVATE)

    fun currentSession(): AuthSession? {
        val serverUrl = prefs.getString("server_url", null) ?: return null
        val username = prefs.getString("username", null) ?: return null
        val appPassword = prefs.getString("app_password", null) ?: return null
        return AuthSession(
            serverUrl,
            username,
            appPassword,
            prefs.getString("dav_user_id", null),
            prefs.getBoolean("trust_all_certs", false)
        )
    }

    /**
     * The account named by its server, user and password, for a caller handed only those: the stored session when it
     * is that account (its DAV user id names the WebDAV and CalDAV homes), else one built from them.
     */
    fun sessionFor(serverUrl: String, username: String, password: String, trustAllCerts: Boolean): AuthSession =
        currentSession()?.takeIf { it.serverUrl == serverUrl && it.username == username && it.appPassword == password }
            ?: AuthSession(serverUrl, username, password, null, trustAllCerts)

    fun save(session: AuthSession) {
        prefs.edit()
            .putString("server_url", session.serverUrl)
            .putString("username", session.username)
            .putString("app_password", session.appPassword)
            .putString("dav_user_id", session.davUserId)
            .putBoolean("trust_all_certs", session.trustAllCerts)
            .apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
