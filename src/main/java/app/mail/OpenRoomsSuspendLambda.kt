/*
 * Runs conversation changes in the view model's coroutine scope and writes any failure's message
 * into a copied UI state instead of rethrowing. It also builds a flow that fetches the listed open
 * rooms once from the user's server.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import app.account.SessionExpiredException
import app.api.ApiClient
import app.chat.ChatViewModel
import ru.pelrotra.talk.models.domain.ConversationModel
import users.ConversationUser
import app.utils.apiVersionPath
import app.utils.resolveApiVersion
import app.utils.resolveUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.pelrotra.talk.models.json.conversations.Conversation

internal fun RoomViewModel.changeNotificationLevel(
    conversation: ConversationModel,
    level: Int,
    action: PendingAction,
) {
    viewModelScope.launch {
        // runCatching catches every throwable, so a failure never escapes the launched coroutine.
        runCatching {
            repository.setNotificationLevel(conversation, level)
        }.onFailure { th ->
            // Keep the action that failed together with the error for the UI
            state.value = state.value.copy(
                pendingAction = action,
                errorMessage = th.message,
            )
        }
    }
}

internal fun ChatViewModel.updateConversation(
    value: Int,
    conversation: ConversationModel,
    text: String,
) {
    viewModelScope.launch {
        runCatching {
            repository.updateConversation(value, conversation, text)
        }.onFailure { th ->
            state.value = state.value.copy(
                errorMessage = th.message,
                sessionExpired = th is SessionExpiredException,
            )
        }
    }
}

internal fun loadOpenRooms(
    user: ConversationUser,
    client: ApiClient,
    searchTerm: String,
): Flow<List<Conversation>> = flow {
    // A null result throws here during collection, so the collector receives the exception.
    val credentials = resolveUrl(
        baseUrl = user.username,
        token = user.token,
    )!!
    val apiVersion = resolveApiVersion(
        user = user,
        supported = intArrayOf(4, 3, 1),
    )
    val username = user.username!!
    val url = apiVersionPath(
        version = apiVersion,
        path = user.baseUrl,
    ) + "/listed-room"
    val response = client.api.getOpenConversations(credentials, url, searchTerm)
    // A missing ocs or data gives an empty list rather than an error.
    val rooms = response.ocs?.data
        .orEmpty()
    emit(rooms)
}
