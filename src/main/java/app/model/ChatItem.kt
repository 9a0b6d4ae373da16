package app.model

/** A chat message as a swipe on its row reads it: its [messageId], and whether a swipe starts a reply. */
class ChatItem(val messageId: String, val swipeEnabled: Boolean)
