package app.server

import app.auth.AuthSession

/** Where a session's server is (FileLoadAction.registerWithServer reads its URL here). */
class ServerConfig {
    fun serverUrl(session: AuthSession): String = session.serverUrl
}
