package app.chat

/** A chat item as its list rows, actions, ItemComparator kind 27 and the deck card row (TalkLambdaDispatcher kind 1) read it. */
data class ChatItem(
    @JvmField val id: String?,
    val serverId: Int?,
    val localId: Long,
    val postId: Long?,
    val text: String,
    val reactions: Map<String, Int>?,
    val ownReactions: List<String>?,
    val sortOrder: Int?,
    /** The message's rich parameters by key (each a map, e.g. a deck card's type, name, stackname, boardname). */
    val messageParameters: Map<String, Any?>? = null,
)
