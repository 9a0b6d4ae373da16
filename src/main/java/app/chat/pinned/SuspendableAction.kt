package app.chat.pinned

import android.util.Log
import app.talk.state.RoomLoaded
import chat.ChatViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 17: the chat's connection came back (app.mail.SuspendActionTask kind 2): the room ([third], its
 * URL) is fetched again with [second] (the account's credentials) and posted to [first] (the chat's view
 * model) as RoomLoaded; a failed fetch is only logged.
 */
class SuspendableAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = first as ChatViewModel
        val ncApi = viewModel.apiClient?.ncApi ?: return
        try {
            viewModel.actionEvents.i(RoomLoaded(ncApi.getRoom(second as String?, third as String)))
        } catch (e: Exception) {
            Log.e(ChatViewModel.TAG, "Failed to reload the room", e)
        }
    }
}
