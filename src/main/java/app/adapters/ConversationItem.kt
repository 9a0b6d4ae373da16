package app.adapters

import ru.pelrotra.talk.models.domain.ConversationModel

/** One row of the conversation list: the conversation it shows. */
class ConversationItem(val model: ConversationModel)
