package account

import app.auth.ServerRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Signs an account in (TalkSuspendAction kind 6). */
object AccountManager {
    /** The account as the server's user endpoint confirms it, or why it refused. */
    suspend fun login(account: Account): Result<Account> =
        runCatching { withContext(Dispatchers.IO) { ServerRequestCoroutine(account).fetchAuthSession() } }
}
