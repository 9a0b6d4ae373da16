/*
 * Routes one UI action, chosen by mode, to a RoomViewModel together with the stored AuthSession.
 * The argument is cast to what the mode expects: text, a count, a TalkMessage, a query, a
 * TalkRoom. Most work is launched on the view model's scope with the IO dispatcher, so invoke
 * returns before it finishes. Message actions need a selected room token and do nothing without
 * one.
 */
package app.talk

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomActionHandler(
    val viewModel: RoomViewModel,
    val actions: AuthSession,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Modes 0 to 2 read the currently selected room token at call time and silently drop the
     * action when it is null.
     */
    override fun invoke(value: Any?): Any? {
            when (mode) {
                0 -> {
                    val text = value as String
                    val token = viewModel._uiState.value.selectedRoomToken
                    if (token != null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.sendMessage(actions, token, text)
                        }
                    }
                }
                // The count is passed through unchanged to loadMessages.
                1 -> {
                    val count = value as Int
                    val token = viewModel._uiState.value.selectedRoomToken
                    if (token != null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadMessages(actions, token, count)
                        }
                    }
                }
                2 -> {
                    val it = value as TalkMessage
                    val messageId = it.id
                    val token = viewModel._uiState.value.selectedRoomToken
                    if (token != null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.openMessage(actions, token, messageId)
                        }
                    }
                }
                // The previous search job is cancelled first, so only the latest query can finish.
                // A null query or an absent room clears the results instead of searching.
                3 -> {
                    val query = value as String?
                    viewModel.searchJob?.cancel()
                    val token = viewModel._uiState.value.selectedRoomToken
                    if (query != null && token != null) {
                        viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.searchMessages(actions, token, query)
                        }
                    } else {
                        viewModel._uiState.value = viewModel._uiState.value.copy(messageSearchResults = emptyList())
                    }
                }
                // The typed query is saved before checking its length, so the field keeps showing
                // it. Any earlier contact search is cancelled. For "a " the trimmed length is 1,
                // so results are emptied and loading stops; "ab" starts a search.
                4 -> {
                    val it = value as String
                    viewModel._uiState.value = viewModel._uiState.value.copy(userSearchQuery = it)
                    viewModel.loadJob?.cancel()
                    if (it.trim().length < 2) {
                        viewModel._uiState.value = viewModel._uiState.value.copy(
                            userSearchResults = emptyList(),
                            userSearchLoading = false
                        )
                    } else {
                        viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.searchContacts(actions, it)
                        }
                    }
                }
                // Unlike the other modes, resumeRoom is called directly on the caller's thread.
                5 -> {
                    val it = value as TalkRoom
                    viewModel.resumeRoom(actions, it.token, null)
                }
                // Leaving needs the full room from the current list; a token not found there does
                // nothing.
                6 -> {
                    val it = value as TalkRoom
                    val roomToken = it.token
                    val room = viewModel._uiState.value.rooms.firstOrNull { q -> q.token == roomToken }
                    if (room != null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.leaveRoom(actions, roomToken, room)
                        }
                    }
                }
                else -> {
                    // Every mode above 6 deletes the room by token, without checking the list.
                    val it = value as TalkRoom
                    val roomToken = it.token
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.deleteRoom(actions, roomToken)
                    }
                }
            }
            return Unit
    }
}
