/*
 * Runs one of three room loads against the AuthSession, chosen by kind, and writes each outcome
 * into viewModel.state by copying its current value. Kind 0 marks the room read and refreshes
 * rooms, kind 1 loads participants, and any other kind runs a delayed user search with roomToken
 * as its input.
 */
package app.talk

import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.delay

/** Loads room data into the view model's state; participant and user search failures are reported via [RoomState.errorMessage]. */
class LoadRoomCoroutine(private val kind: Int, private val viewModel: RoomViewModel, private val attachment: AuthSession, private val roomToken: String) {
    suspend fun run() {
        val state = viewModel.state
        when (kind) {
            0 -> {
                // A failed mark-read is ignored and the rooms are still fetched; if that fetch
                // fails, rooms stays unchanged.
                runCatching { attachment.markRoomRead(roomToken) }
                runCatching { attachment.getRooms() }.getOrNull()?.let { state.value = state.value.copy(rooms = it) }
            }
            1 -> {
                val result = runCatching { attachment.getParticipants(roomToken) }
                result.getOrNull()?.let { state.value = state.value.copy(participants = it, participantsLoading = false) }
                // Both outcomes clear participantsLoading, and unauthorized becomes true only for
                // SessionExpiredException.
                result.exceptionOrNull()?.let { state.value = state.value.copy(error = it.message, unauthorized = it is SessionExpiredException, participantsLoading = false) }
            }
            else -> {
                // If the job is cancelled during this wait, it stops before userSearchLoading is
                // ever set.
                delay(300)
                state.value = state.value.copy(userSearchLoading = true)
                val result = runCatching { attachment.searchUserCandidates(roomToken) }
                result.getOrNull()?.let { state.value = state.value.copy(userSearchLoading = false, userSearchResults = it) }
                result.exceptionOrNull()?.let { state.value = state.value.copy(error = it.message, unauthorized = it is SessionExpiredException, userSearchResults = emptyList(), userSearchLoading = false) }
            }
        }
    }
}
