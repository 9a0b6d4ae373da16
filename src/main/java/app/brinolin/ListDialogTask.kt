package app.brinolin

import ru.pelrotra.talk.conversationlist.ConversationsListActivity

/** Kind 1: the conversation list's next load state came (ScrollEventDispatcher kind 1); the list shows the conversations anew. */
class ListDialogTask(private val activity: ConversationsListActivity, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        activity.refreshConversations()
    }
}
