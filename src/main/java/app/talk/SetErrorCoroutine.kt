/*
 * Runs addReaction when kind is 0 and editMessage for any other kind, passing the same three
 * values to either. It syncs the view model's session only on success and records any failure in
 * state.
 */
package app.talk

import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlin.coroutines.cancellation.CancellationException

/** Runs a suspending body and reports failures via [RoomState.errorMessage]. */
class SetErrorCoroutine(private val kind: Int, private val viewModel: RoomViewModel, private val attachment: AuthSession, private val roomToken: String, private val timestamp: Long, private val actorId: String) {
    suspend fun run() {
        val state = viewModel.state
        val result = runCatching { if (kind == 0) attachment.addReaction(roomToken, timestamp, actorId) else attachment.editMessage(roomToken, timestamp, actorId) }
        if (result.isSuccess) viewModel.syncSession(attachment)
        // runCatching also catches CancellationException, so it is rethrown here to let
        // cancellation propagate rather than being shown as an error.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it; state.value = state.value.copy(error = it.message, unauthorized = it is SessionExpiredException) }
    }
}
