@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduled

import app.talk.state.ChatUpdateHandler
import app.talk.state.ScheduleState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What scheduleState holds while a message is being rescheduled (app.chat.ui.ComposeContentLambda kind 15). */
object SchedulingInProgress

/**
 * Reschedules a chat message (ComposeContentLambda kind 15) or saves its edited text (ComposeLambdaDispatcher kind 2):
 * sends [text] with send time [sendAt] (epoch seconds) and [silent] to [url]; the result reaches the view model's
 * scheduleState through ChatUpdateHandler kind 0.
 */
class ScheduledMessageUpdate(
    private val viewModel: ScheduleState,
    private val credentials: String?,
    private val url: String,
    private val text: String,
    private val sendAt: Int,
    private val silent: Boolean,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            viewModel.ncApi.updateScheduledMessage(credentials, url, text, sendAt.toLong(), silent)
        } catch (e: Exception) {
            kotlin.createFailure(e)
        }
        ChatUpdateHandler(viewModel, 0).emit(pl.m_2(result))
    }
}
