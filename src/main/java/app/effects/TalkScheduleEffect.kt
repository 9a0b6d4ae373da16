package app.effects

import kotlinx.coroutines.CoroutineScope
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import kotlin.coroutines.Continuation

/**
 * The scheduled-messages screen's start effect (TalkLambdaDispatcher kind 23, [kind] 5): has the activity's view
 * model fetch the current user the screen waits for; the screen loads the list itself (its onLoad).
 */
@Suppress("UNUSED_PARAMETER")
class TalkScheduleEffect(
    private val kind: Int,
    private val activity: ScheduledMessagesActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.scheduledMessagesViewModel.loadUser()
    }
}
