package database

import app.auth.AuthSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mailsync.MailSyncService

/** Background suspend bodies merged by kind; kind 21 runs one mail sync of the account. */
class BackgroundLambda(
    private val kind: Int,
    private val service: Any?,
    private val account: Any?,
    continuation: Continuation<*>?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (service as MailSyncService).sync(account as AuthSession)
        return Unit
    }
}
