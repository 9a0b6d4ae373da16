package browser

import app.account.LoginAndSyncCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms a browser's login (TalkSuspendAction kind 5: [url] is the login link its QR code holds) with the
 * account's [user] and app [password]; true when the server took it.
 */
class BrowserLoginTask(private val url: String, private val user: String, private val password: String) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = LoginAndSyncCoroutine().loginFromUrl(url, user, password)
}
