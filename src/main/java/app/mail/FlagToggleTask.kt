package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sets one flag of a message on the server (ToggleFlagAction): [flag] 2 is starred, 1 seen and 0
 * important. Once the server took it, the list, the open message and the held folder pages show it, and the unread and
 * starred folders are loaded again; a failure is shown.
 */
class FlagToggleTask(
    private val viewModel: MailViewModel,
    private val session: AuthSession,
    private val messageId: Int,
    private val value: Boolean,
    completion: Any?,
    private val flag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val seen = value.takeIf { flag == 1 }
        val starred = value.takeIf { flag == 2 }
        val important = value.takeIf { flag == 0 }
        runCatching { viewModel.repository.setFlags(session, messageId, seen, starred, important) }
            .onSuccess {
                fun MailMessageFlags.changed() =
                    copy(seen = seen ?: this.seen, flagged = starred ?: flagged, important = important ?: this.important)
                viewModel._state.update { state ->
                    state.copy(
                        messages = state.messages.map { if (it.id == messageId) it.copy(flags = it.flags.changed()) else it },
                        messageDetail = state.messageDetail?.let { if (it.id == messageId) it.copy(flags = it.flags.changed()) else it },
                    )
                }
                // The folders' held pages as well, as MailViewModel.updateFlags patches them: a folder opened again shows them.
                viewModel.cache.replaceAll { _, page -> page.copy(messages = page.messages.map { if (it.id == messageId) it.copy(flags = it.flags.changed()) else it }) }
                viewModel.evictFlaggedFolders(session)
            }
            .onFailure { viewModel.setError(it) }
    }
}
