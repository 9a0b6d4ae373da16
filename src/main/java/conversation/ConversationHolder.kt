package conversation

import ru.pelrotra.talk.chat.ChatActivity

/** The chat screen under the name its draft saving reads it by (account, room token, draft, stored conversations). */
typealias ConversationHolder = ChatActivity
