package conversation

import ru.pelrotra.talk.models.domain.ConversationModel

/** The open conversation's screen state: the conversation once it is loaded. */
data class ConversationUiState(
    val conversation: ConversationModel? = null,
)
