/*
 * An immutable chat room record keyed by token, holding unread counts, call and favourite flags,
 * and last-message details.
 */
package app.talk

data class TalkRoom(
    val token: String,
    val displayName: String,
    val type: Int,
    val unreadMessages: Int,
    val unreadMention: Boolean,
    val hasCall: Boolean,
    val isFavorite: Boolean,
    val lastActivity: Long,
    val lastMessagePreview: String,
    val lastMessageTimestamp: Long,
    val actorId: String?,
    val actorType: String?,
    val lastReadMessage: Long,
)
