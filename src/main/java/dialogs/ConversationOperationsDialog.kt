package dialogs

import android.app.Dialog
import app.chat.presenter.ConversationViewModel
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * The conversation list's operations sheet for one [conversation] (Talk's
 * ConversationsListBottomDialog): archiving or unarchiving it runs through
 * [conversationInfoViewModel] (app.background.SuspendTask kind 6), which then tells [activity] and
 * dismisses the sheet.
 */
open class ConversationOperationsDialog(
    val activity: ConversationsListActivity,
    val conversation: ConversationModel,
    val conversationInfoViewModel: ConversationViewModel,
) : Dialog(activity) {
    val conversationsListActivity: ConversationsListActivity get() = activity
}
