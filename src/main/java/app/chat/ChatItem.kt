package app.chat

/** A chat item as its list rows, actions and ItemComparator kind 27 read it. */
data class ChatItem(
    @JvmField val id: String?,
    val serverId: Int?,
    val localId: Long,
    val postId: Long?,
    val text: String,
    val reactions: Map<String, Int>?,
    val ownReactions: List<String>?,
    val sortOrder: Int?
)
