package app.call

import android.view.View
import conversation.AccountSettings
import conversation.ConversationViewHolder

/**
 * A click listener whose [kind] picks what a click does; the sources build kind 12 only: a conversation
 * row's click hands the row's conversation (once set) to [callback].
 */
class ListedFile(@JvmField val kind: Int, private val holder: ConversationViewHolder, private val callback: AccountSettings) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.conversation?.let { callback.onConversationClick(it) }
    }
}
