package mapping

import entities.Conversation2
import ru.pelrotra.talk.models.domain.ConversationModel

/** The conversation model to its stored row (converter.ConversationConverter does the field mapping). */
object ConversationMapper {
    @JvmStatic
    fun toEntity(model: ConversationModel): Conversation2 = converter.ConversationConverter.toEntity(model)
}
