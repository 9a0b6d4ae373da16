package actions

import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import users.ConversationUser

/**
 * The scheduled-messages screen's load for [user] (ComposeLambdaDispatcher kind 4 hands it to the screen as its
 * onLoad; [kind] 23): has the activity's view model load the room's scheduled messages.
 */
@Suppress("UNUSED_PARAMETER")
class ScheduledUserAction(
    private val kind: Int,
    private val activity: ScheduledMessagesActivity,
    private val user: ConversationUser,
) : dm.a_2 {
    override fun a(): Any? {
        activity.scheduledMessagesViewModel.loadScheduledMessages()
        return Unit
    }
}
