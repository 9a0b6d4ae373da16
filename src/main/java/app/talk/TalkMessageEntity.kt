/*
 * Stores a message row by room token, with reactions and message parameters kept as nullable JSON
 * strings instead of maps.
 */
package app.talk

data class TalkMessageEntity(
    val id: Long,
    val roomToken: String,
    val actorDisplayName: String,
    val actorId: String,
    val text: String,
    val timestamp: Long,
    val messageType: String,
    val replyToId: Long?,
    val reactionsJson: String?,
    val messageParametersJson: String?,
)
