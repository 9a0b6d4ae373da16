package app.net

import app.auth.AuthSession
import app.auth.NetworkErrorMapper
import okhttp3.Credentials

/** The server address as typed, trimmed, with https:// when no scheme is given and no trailing slash. */
fun normalizeServerUrl(url: String): String {
    val trimmed = url.trim()
    val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    return withScheme.trimEnd('/')
}

/** The HTTP Basic Authorization header value for a user name and app password. */
fun basicAuthHeader(username: String, password: String): String = Credentials.basic(username, password)

/**
 * Checks the session's credentials against the server's user endpoint: the first commit's login request
 * (ServerRequestCoroutine.fetchAuthSession, through NetworkErrorMapper, whose failures carry a readable message).
 * Gives the session back with its davUserId (the answer's ocs.data.id, the user name when it has none).
 */
suspend fun verifyLogin(session: AuthSession): AuthSession = NetworkErrorMapper.executeRequest(session).getOrThrow()
