package scheduledui

import android.content.ClipData
import android.content.ClipboardManager
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import users.ConversationUser

/**
 * What the scheduled-messages screen does with one message for [user] (ComposeLambdaDispatcher kind 4): [kind] 1
 * deletes it (the screen's onDelete), 0 sends it now (onSendNow), through the activity's view model.
 */
@Suppress("UNUSED_PARAMETER")
class ScheduledMessageAction(
    private val activity: ScheduledMessagesActivity,
    private val user: ConversationUser,
    private val kind: Int,
) : dm.c_2 {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as ChatMessageJson
        val viewModel = activity.scheduledMessagesViewModel
        if (kind == 1) viewModel.deleteScheduledMessage(message) else viewModel.sendNow(message)
        return Unit
    }
}

/**
 * The scheduled-messages screen's per-message actions that need only the activity (ComposeLambdaDispatcher kind 4):
 * [kind] 0 the tap (onAction) and 2 the thread entry (onOpenThread) open the message's thread, 1 copies its text
 * (onCopy).
 */
class ScheduledScreenAction(
    private val activity: ScheduledMessagesActivity,
    private val kind: Int,
) : dm.c_2 {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as ChatMessageJson
        when (kind) {
            1 -> activity.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(null, message.message.orEmpty()))
            else -> activity.scheduledMessagesViewModel.openThread(message)
        }
        return Unit
    }
}
