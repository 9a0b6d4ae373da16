package conversations

import kotlinx.coroutines.flow.MutableStateFlow
import ru.pelrotra.talk.models.json.conversations.RoomOverall
import users.ConversationUser

/** Opens one room of a user's conversation list (app.call.SuspendTask kind 2): [repository] fetches it, common.RoomObserver keeps it in [openedRoom]. */
class ConversationsPresenter(@JvmField val repository: RoomSource) {
    val openedRoom = MutableStateFlow<RoomOverall?>(null)

    fun interface RoomSource {
        fun loadRoom(user: ConversationUser, token: String): uk.d_2<RoomOverall>
    }
}
