package chatui

/** The chat screen as the voice-message and quote tasks see it. */
typealias ChatHost = ru.pelrotra.talk.chat.ChatActivity
