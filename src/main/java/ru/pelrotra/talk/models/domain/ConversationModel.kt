package ru.pelrotra.talk.models.domain

import ru.pelrotra.talk.models.MessageDraft
import ru.pelrotra.talk.models.json.conversations.Conversation

/**
 * A conversation of one account, as the app keeps it (the Conversations table): the rooms API's
 * fields, the account's keys and the draft.
 */
class ConversationModel(
    var internalId: String = "",
    var accountId: Long = 0,
    var messageDraft: MessageDraft? = MessageDraft(),
) : Conversation()
