package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import types.SystemMessageType

/**
 * A stored chat message (the ChatMessages table). internalId is "<accountId>@<token>@<id>" and
 * internalConversationId "<accountId>@<token>"; isTemporary marks a message not yet confirmed by
 * the server.
 */
@Entity(tableName = "ChatMessages")
data class ChatMessageEntity(
    @PrimaryKey val internalId: String,
    val accountId: Long,
    val token: String,
    val id: Long,
    val internalConversationId: String,
    val threadId: Long?,
    val isThread: Boolean,
    val actorDisplayName: String,
    val message: String,
    val actorId: String,
    val actorType: String,
    val deleted: Boolean,
    val expirationTimestamp: Int,
    val isReplyable: Boolean,
    val isTemporary: Boolean,
    val lastEditActorDisplayName: String?,
    val lastEditActorId: String?,
    val lastEditActorType: String?,
    val lastEditTimestamp: Long?,
    val markdown: Boolean?,
    val messageParameters: HashMap<String, Map<String, String>>?,
    val messageType: String,
    val parent: Long?,
    val reactions: LinkedHashMap<String, List<String>>?,
    val reactionsSelf: ArrayList<String>,
    val referenceId: String?,
    val sendStatus: SendStatus?,
    val silent: Boolean,
    val systemMessage: SystemMessageType,
    val threadTitle: String?,
    val threadReplies: Int?,
    val timestamp: Long,
    val pinnedActorType: String?,
    val pinnedActorId: String?,
    val pinnedActorDisplayName: String?,
    val pinnedAt: Long?,
    val pinnedUntil: Long?,
    val sendAt: Int?,
)
