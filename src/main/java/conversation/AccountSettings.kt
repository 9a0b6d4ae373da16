package conversation

import ru.pelrotra.talk.models.json.conversations.Conversation

/** Told which conversation row was clicked ([ConversationViewHolder]'s root, through app.call.ListedFile). */
fun interface AccountSettings {
    fun onConversationClick(conversation: Conversation)
}
