package app.files

import app.account.ClientProvider
import app.auth.AuthSession

/** Readies the office editor before it is first opened (app.call.SuspendTask kind 5). */
object OfficeWarmup {
    /** Whether this process has made its one warm-up WebView. */
    @Volatile
    @JvmStatic
    var webViewWarmed = false

    /** Builds and caches the session's HTTP client, which the editor's requests use. */
    @JvmStatic
    fun prepare(session: AuthSession) {
        ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
    }
}
