/*
 * Moves one message to another mailbox through the repository and reflects the outcome in the view
 * model state: on success the message leaves the list and the open detail closes, on failure the
 * error text is stored. MoveMessageJob runs the same call as a suspend lambda over a coroutine
 * scope.
 */
package app.mail

import app.auth.AuthSession
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MailViewModel.attachmentRemovalJob(
    session: AuthSession,
    messageId: Int,
    destinationTrashId: Int,
) {
    val failure = runCatching {
        repository.moveMessage(session, messageId, destinationTrashId)
    }.exceptionOrNull()
    // runCatching also catches cancellation, so it is rethrown here, or a cancelled move would
    // show as an error instead of stopping the coroutine.
    if (failure is CancellationException) throw failure

    if (failure == null) {
        markDeleting(session, messageId)
        _state.value = _state.value.copy(
            messages = _state.value.messages.filterNot { item -> item.id == messageId },
            selectedMessageId = null,
            messageDetail = null,
        )
    }

    if (failure != null) {
        _state.value = _state.value.copy(error = failure.message)
    }
}

/** Moves the open message to another mailbox, as [attachmentRemovalJob] does, for the mailbox picker. */
class MoveMessageJob(
    private val viewModel: MailViewModel,
    private val session: AuthSession,
    private val messageId: Int,
    private val mailboxId: Int,
    completion: Any?,
    kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.attachmentRemovalJob(session, messageId, mailboxId)
}
