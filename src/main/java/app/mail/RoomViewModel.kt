package app.mail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.domain.ConversationModel
import users.ConversationUser
import app.avatar.SpreedUtils
import utils.ApiUtils

/** A room's settings screen: a failed change keeps its action and error in [state] (changeNotificationLevel). */
class RoomViewModel(val repository: RoomRepository) : ViewModel() {
    val state = MutableStateFlow(RoomUiState())
}

data class RoomUiState(val pendingAction: PendingAction? = null, val errorMessage: String? = null)

/** The action a room screen was running when it failed. */
interface PendingAction

/** [user]'s changes to a room on the Talk server. */
class RoomRepository(private val ncApi: NcApi, private val user: ConversationUser) {
    suspend fun setNotificationLevel(conversation: ConversationModel, level: Int) {
        val version = ApiUtils.getConversationApiVersion(user, intArrayOf(4, 1))
        ncApi.setNotificationLevel(user.getCredentials(), SpreedUtils.getUrlForRoom(version, user.baseUrl, conversation.token) + "/notify", level)
    }

    /** Renames [conversation] to [text] through conversation API [version]. */
    suspend fun updateConversation(version: Int, conversation: ConversationModel, text: String) {
        ncApi.renameRoom(user.getCredentials(), SpreedUtils.getUrlForRoom(version, user.baseUrl, conversation.token), text)
    }
}
