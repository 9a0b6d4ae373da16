package app.net

import app.account.ClientProvider
import app.auth.AuthSession
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.Request
import org.json.JSONObject

/** The server address as typed, trimmed, with https:// when no scheme is given and no trailing slash. */
fun normalizeServerUrl(url: String): String {
    val trimmed = url.trim()
    val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    return withScheme.trimEnd('/')
}

/** The HTTP Basic Authorization header value for a user name and app password. */
fun basicAuthHeader(username: String, password: String): String = Credentials.basic(username, password)

/**
 * Checks the session's credentials against the server's user endpoint (/ocs/v2.php/cloud/user);
 * throws with the HTTP code when the server refuses them. Gives the session back with its davUserId, the
 * answer's ocs.data.id (the user name when it has none), as ServerRequestCoroutine.fetchAuthSession reads it.
 */
suspend fun verifyLogin(session: AuthSession): AuthSession =
    withContext(Dispatchers.IO) {
        val client = ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts, enableSessionExpiry = false)
        val request = Request.Builder()
            .url(session.serverUrl.trimEnd('/') + "/ocs/v2.php/cloud/user?format=json")
            .header("Authorization", basicAuthHeader(session.username, session.appPassword))
            .header("OCS-APIRequest", "true")
            .header("Accept", "application/json")
            .build()
        client.newCall(request).execute().use { response ->
            if (response.code == 401) throw IOException("Неверное имя пользователя или пароль")
            if (!response.isSuccessful) throw IOException("Ошибка входа: HTTP ${response.code}")
            val userId = runCatching {
                JSONObject(response.body!!.string()).getJSONObject("ocs").getJSONObject("data").optString("id", "")
            }.getOrDefault("").trim()
            session.copy(davUserId = userId.ifBlank { session.username })
        }
    }
