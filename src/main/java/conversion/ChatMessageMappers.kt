package conversion

import messages.ChatMessage
import ru.pelrotra.talk.models.json.chat.ChatMessageJson

/** The chat message as the chat screen shows it, from the chat API's message. */
fun ChatMessageJson.asModel(): ChatMessage = ChatMessage(
    deleted = deleted,
    id = id.toInt(),
    conversationToken = token,
    threadId = threadId,
    hasThread = hasThread,
    threadTitle = threadTitle,
    threadReplies = threadReplies,
    actorType = actorType,
    actorId = actorId,
    actorDisplayName = actorDisplayName,
    timestamp = timestamp,
    message = message,
    messageParameters = messageParameters,
    systemMessageType = systemMessageType,
    replyable = replyable,
    parentMessageId = parentMessage?.id,
    messageType = messageType,
    reactions = reactions,
    reactedSelf = reactionsSelf,
    expirationTimestamp = expirationTimestamp,
    markdown = renderMarkdown,
    lastEditActorDisplayName = lastEditActorDisplayName,
    lastEditActorId = lastEditActorId,
    lastEditActorType = lastEditActorType,
    lastEditTimestamp = lastEditTimestamp,
    referenceId = referenceId,
    silent = silent,
    pinnedActorType = metaData?.pinnedActorType,
    pinnedActorId = metaData?.pinnedActorId,
    pinnedActorDisplayName = metaData?.pinnedActorDisplayName,
    pinnedAt = metaData?.pinnedAt,
    pinnedUntil = metaData?.pinnedUntil,
    sendAt = sendAt,
)
