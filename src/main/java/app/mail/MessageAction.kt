package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

/** The launch form of [MailComposeCoroutine]: runs its operation [kind] on message [messageId] (app.ui7.MultiActionTask kind 11). */
class MessageAction(
    private val viewModel: MailViewModel,
    private val session: AuthSession,
    private val messageId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MailComposeCoroutine(kind, session, messageId, viewModel).execute(scope)
}
