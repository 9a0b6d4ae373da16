package ru.pelrotra.talk.models.domain

/** A message found by the unified search, with the room it is in. */
data class SearchMessageEntry(
    var sourceConversationToken: String?,
    var thumbnailURL: String?,
    var title: String,
    var messageExcerpt: String,
    var conversationToken: String,
    var threadId: String?,
    var messageId: String?,
)
