package chats

import accounts.UserAccount
import android.util.Log
import app.chat.presenter.ConversationState
import app.chat.presenter.ConversationViewModel
import app.talk.getRooms
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * Refreshes the conversation [token] of [viewModel] from the server (SuspendTask kind 26 launches it): the
 * room as the account's room list gives it is posted to roomState. A failed load or a room no longer
 * listed leaves the state as it is.
 */
class ConversationRefreshTask(
    val viewModel: ConversationViewModel,
    val token: String,
    val account: UserAccount,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val room = try {
            withContext(Dispatchers.IO) { account.getRooms() }.firstOrNull { it.token == token }
        } catch (e: Exception) {
            Log.w("ConversationRefresh", "Refreshing conversation $token failed", e)
            null
        } ?: return
        val model = ConversationModel()
        model.token = room.token
        model.displayName = room.displayName
        model.name = room.displayName
        viewModel.roomState.postValue(ConversationState(model))
    }
}
