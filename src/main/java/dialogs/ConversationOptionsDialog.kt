package dialogs

import android.app.Dialog
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * The options dialog of one [conversation] in the conversation list; chat.callbacks.CallbackHolder
 * type 2 reports its mark-as-read call to [conversationsListActivity] and then dismisses it.
 */
class ConversationOptionsDialog(
    @JvmField val conversationsListActivity: ConversationsListActivity,
    @JvmField val conversation: ConversationModel,
) : Dialog(conversationsListActivity)
