package viewmodels

import chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A chat view model's request run in its scope (TalkRoomFunctionReference kind 5, the pinned message's hide):
 * kind 1 hides the pinned message at [url] for this account, through the view model's Talk API client.
 */
@Suppress("UNUSED_PARAMETER")
class ChatViewModelAction(
    private val viewModel: ChatViewModel,
    private val credentials: String,
    private val url: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.apiClient?.ncApi?.hidePinnedMessage(credentials, url) }
    }
}
