package app.chat2

/** A row of the chat list's adapter (ChatActivity.adapter): [item] is the row's chat item. */
class MessageItem(@JvmField val item: Any?) {
    /** [item] under the name the pinned message's scroll reads (TalkRoomFunctionReference kind 4). */
    val data: Any? get() = item
}
