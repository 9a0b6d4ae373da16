package app.talk.state

import android.widget.Toast
import chat.ChatViewModel
import di.ComponentHolder
import ru.pelrotra.talk.api.NcApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Schedules a chat message (app.dispatch.ComposableLambda kind 21, the schedule picker's callback): [text] to the
 * room's chat [url], replying to [replyTo], under [referenceId], [silent] or not, for [sendAt] (epoch seconds); a failure shows as a toast.
 */
class UploadTask(
    private val viewModel: ChatViewModel,
    private val credentials: String?,
    private val url: String,
    private val text: String,
    private val replyTo: Int,
    private val silent: Boolean,
    private val referenceId: String,
    threadId: Long?,
    private val sendAt: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = ComponentHolder.instance!!.talkComponent().ncApiProvider.get() as NcApi
        runCatching { api.scheduleMessage(credentials, "$url/schedule", text, replyTo, silent, referenceId, sendAt.toLong()) }
            .onFailure { if (it !is CancellationException) Toast.makeText(ComponentHolder.instance, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show() }
    }
}
