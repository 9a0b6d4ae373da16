package ru.pelrotra.talk.models.domain

import messages.ChatMessage

/** The result of adding a reaction to a message. */
data class ReactionAddedModel(
    @JvmField val chatMessage: ChatMessage,
    @JvmField val emoji: String,
    @JvmField val success: Boolean,
)

/** The result of deleting a reaction from a message. */
class ReactionDeletedModel
