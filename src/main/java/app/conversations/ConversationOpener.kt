package app.conversations

import android.content.Context
import android.content.Intent
import ru.pelrotra.talk.chat.ChatActivity

/** Opens a conversation's chat screen; kind 2 is the one a newly created conversation is opened with. */
class ConversationOpener(private val context: Context, private val kind: Int) {
    fun open(roomToken: String) {
        val intent = Intent(context, ChatActivity::class.java)
            .putExtra("KEY_ROOM_TOKEN", roomToken)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
