package chatui

import android.view.View
import messages.ChatMessage
import ru.pelrotra.talk.chat.ChatActivity

/** Click on a chat row part; kind 4 (a quote) scrolls the chat to the quoted message. */
class ChatClickListener(private val kind: Int, private val activity: ChatActivity, private val message: ChatMessage) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.scrollToMessageId.value = message.id
    }
}
