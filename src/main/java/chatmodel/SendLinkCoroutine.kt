package chatmodel

import android.util.Log
import chat.ChatViewModel
import chat.talkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A chat request launched in [viewModel]'s scope; kind 3 (the shared items' poll removal) closes the
 * poll at [url] with [credentials].
 */
class SendLinkCoroutine(
    private val viewModel: ChatViewModel,
    private val credentials: String,
    private val url: String,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { withContext(Dispatchers.IO) { talkApi().closePoll(credentials, url).blockingFirst() } }
            .onFailure { Log.w("SendLinkCoroutine", "poll not closed", it) }
    }
}
