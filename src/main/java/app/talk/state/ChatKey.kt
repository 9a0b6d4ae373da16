package app.talk.state

import androidx.lifecycle.q0

/** Holds the chat event that a chat lookup posts: the chat's id on success, ChatReadEvent on failure. */
class ChatKey {
    @JvmField
    val chatIdLiveEvent = q0<ChatEvent>()
}
