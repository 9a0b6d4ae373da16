package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

/**
 * Sets one flag of a message (ToggleFlagAction): [flag] 2 is starred, 1 seen and 0 important, the kinds of the
 * first commit's AccountUpdateAction, which does the job: the server first, then the list, the held folder pages,
 * the open message and its cached copy; the unread and starred folders are dropped for seen and starred; a failure
 * is shown.
 */
class FlagToggleTask(
    private val viewModel: MailViewModel,
    private val session: AuthSession,
    private val messageId: Int,
    private val value: Boolean,
    completion: Any?,
    private val flag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        AccountUpdateAction(flag, messageId, value, viewModel, session).invoke()
}
