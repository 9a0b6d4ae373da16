package messages

import entities.SendStatus
import ru.pelrotra.talk.models.json.chat.ReadStatus
import users.ConversationUser

/**
 * One chat message as the chat screen shows it, built from the chat API's message or its stored
 * row. [activeUser] is the account the screen shows it for; it gives the server for preview URLs.
 */
data class ChatMessage(
    var deleted: Boolean = false,
    var id: Int = 0,
    var conversationToken: String? = null,
    var threadId: Long? = null,
    var hasThread: Boolean = false,
    var threadTitle: String? = null,
    var threadReplies: Int? = null,
    var actorType: String? = null,
    var actorId: String? = null,
    var actorDisplayName: String? = null,
    var timestamp: Long = 0,
    var message: String? = null,
    var messageParameters: Map<String?, Map<String?, String?>?>? = null,
    var systemMessageType: String? = null,
    var replyable: Boolean = false,
    var parentMessageId: Long? = null,
    var readStatus: ReadStatus = ReadStatus.NONE,
    var messageType: String? = null,
    var reactions: Map<String, Int>? = null,
    var reactedSelf: List<String>? = null,
    var expirationTimestamp: Int = 0,
    var markdown: Boolean? = null,
    var lastEditActorDisplayName: String? = null,
    var lastEditActorId: String? = null,
    var lastEditActorType: String? = null,
    var lastEditTimestamp: Long? = null,
    var isDownloadingVoiceMessage: Boolean = false,
    var referenceId: String? = null,
    var sendStatus: SendStatus? = null,
    var silent: Boolean = false,
    var pinnedActorType: String? = null,
    var pinnedActorId: String? = null,
    var pinnedActorDisplayName: String? = null,
    var pinnedAt: Long? = null,
    var pinnedUntil: Long? = null,
    var sendAt: Int? = null,
) : model.ChatItem {
    var activeUser: ConversationUser? = null

    /** The view holders set and read [activeUser] under this name. */
    var user: ConversationUser?
        get() = activeUser
        set(value) {
            activeUser = value
        }

    val isDeleted: Boolean
        get() = deleted

    /** The message text (with {placeholders} for its parameters). */
    val text: String?
        get() = message

    /** A voice message's waveform, once worked out from its file. */
    var waveform: FloatArray? = null

    /** The author's user id (the actor's id), which the chat list compares with the signed-in user's. */
    val userId: String?
        get() = actorId

    /** Whether another user than the signed-in one wrote it (app.ui4.ListItemLambda sets it before drawing the row). */
    var isFromOtherUser: Boolean = false

    /** The parameters of the attached file (keys such as "id", "name", "mimetype"), if any. */
    val fileParameters: Map<String?, String?>?
        get() = messageParameters?.get("file")

    fun hasFileAttachment(): Boolean = fileParameters?.get("type") == "file"

    fun hasGeoLocation(): Boolean = messageParameters?.get("object")?.get("type") == "geo-location"

    /**
     * What kind of message this is, as sharing it to note to self tells them apart (app.mail.ChatSendCoroutine
     * branches on the ordinal): a system message, a voice message, another attached file, a shared
     * location or a poll; any other message is a regular text.
     */
    fun messageType(): MessageType = when {
        messageType == "system" -> MessageType.SYSTEM_MESSAGE
        hasFileAttachment() && messageType == "voice-message" -> MessageType.VOICE_MESSAGE
        hasFileAttachment() -> MessageType.SINGLE_NC_ATTACHMENT_MESSAGE
        hasGeoLocation() -> MessageType.SINGLE_NC_GEOLOCATION_MESSAGE
        messageParameters?.get("object")?.get("type") == "talk-poll" -> MessageType.POLL_MESSAGE
        else -> MessageType.REGULAR_TEXT_MESSAGE
    }

    /** The kinds of message in the order their ordinals are read: 0 text, 9 a file, 10 a location, 12 a voice message. */
    enum class MessageType {
        REGULAR_TEXT_MESSAGE,
        SYSTEM_MESSAGE,
        SINGLE_LINK_GIPHY_MESSAGE,
        SINGLE_LINK_TENOR_MESSAGE,
        SINGLE_LINK_GIF_MESSAGE,
        SINGLE_LINK_MESSAGE,
        SINGLE_LINK_VIDEO_MESSAGE,
        SINGLE_LINK_IMAGE_MESSAGE,
        SINGLE_LINK_AUDIO_MESSAGE,
        SINGLE_NC_ATTACHMENT_MESSAGE,
        SINGLE_NC_GEOLOCATION_MESSAGE,
        POLL_MESSAGE,
        VOICE_MESSAGE,
    }

    /** The preview of the attached file when the server has one, on [user]'s server; else null. */
    fun imageUrl(): String? {
        val file = fileParameters ?: return null
        if (!file["preview-available"].equals("yes", ignoreCase = true)) return null
        val fileId = file["id"] ?: return null
        val baseUrl = activeUser?.baseUrl ?: return null
        return "${baseUrl.trimEnd('/')}/index.php/core/preview?fileId=$fileId&x=480&y=480&a=1"
    }
}
