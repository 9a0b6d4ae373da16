package ru.pelrotra.talk.models.json.chat

import ru.pelrotra.talk.models.json.generic.GenericMeta

/** One chat message as the chat API sends it. */
data class ChatMessageJson(
    var id: Long = 0,
    var token: String? = null,
    var threadId: Long? = null,
    var hasThread: Boolean = false,
    var threadTitle: String? = null,
    var threadReplies: Int? = null,
    var actorType: String? = null,
    var actorId: String? = null,
    var actorDisplayName: String? = null,
    var timestamp: Long = 0,
    var message: String? = null,
    var messageParameters: HashMap<String?, HashMap<String?, String?>>? = null,
    var systemMessageType: String? = null,
    var replyable: Boolean = false,
    var parentMessage: ChatMessageJson? = null,
    var messageType: String? = null,
    var reactions: LinkedHashMap<String, Int>? = null,
    var reactionsSelf: ArrayList<String>? = null,
    var expirationTimestamp: Int = 0,
    var renderMarkdown: Boolean? = null,
    var lastEditActorDisplayName: String? = null,
    var lastEditActorId: String? = null,
    var lastEditActorType: String? = null,
    var lastEditTimestamp: Long? = null,
    var deleted: Boolean = false,
    var referenceId: String? = null,
    var silent: Boolean = false,
    var metaData: MessageMetaData? = null,
    var sendAt: Int? = null,
) {
    val messageId: Long get() = id
}

/** Pin details of a message. */
data class MessageMetaData(
    var pinnedActorType: String? = null,
    var pinnedActorId: String? = null,
    var pinnedActorDisplayName: String? = null,
    var pinnedAt: Long? = null,
    var pinnedUntil: Long? = null,
)

/** A reply holding a list of messages. */
data class ChatOverall(var ocs: ChatOcs? = null)

data class ChatOcs(var meta: GenericMeta? = null, var data: List<ChatMessageJson>? = null)

/** A reply holding one message. */
data class ChatOverallSingleMessage(var ocs: ChatOcsSingleMessage? = null)

data class ChatOcsSingleMessage(
    var meta: GenericMeta? = null,
    var data: ChatMessageJson? = null,
)

/** Shared items of a room: message id to message. */
data class ChatShareOverall(var ocs: ChatShareOcs? = null)

data class ChatShareOcs(
    var meta: GenericMeta? = null,
    var data: Map<String, ChatMessageJson>? = null,
)

/** How far the other side has read a message. */
enum class ReadStatus {
    NONE,
    SENT,
    READ,
}

class ChatUtils {
    companion object {
        /**
         * The message with each {key} placeholder replaced by the parameter's name; mentions
         * (keys starting with "mention-") get an "@" in front.
         */
        @JvmStatic
        fun getParsedMessage(message: String?, messageParameters: Map<String?, Map<String?, String?>>?): String? {
            var result = message ?: return null
            messageParameters?.forEach { (key, parameter) ->
                if (key == null) return@forEach
                val name = parameter["name"] ?: return@forEach
                val shown = if (key.startsWith("mention-")) "@$name" else name
                result = result.replace("{$key}", shown)
            }
            return result
        }
    }
}
