/*
 * Decides whether the current participant may moderate a conversation, and recognizes note-to-self
 * conversations. canModerate uses isNoteToSelf as its last check.
 */
package app.avatar

import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.capabilities.SpreedCapability
import ru.pelrotra.talk.models.json.conversations.ConversationEnums
import ru.pelrotra.talk.models.json.participants.Participant

object ConversationPermissions {
    fun canModerate(conversationModel: ConversationModel, capabilities: SpreedCapability?): Boolean {
        val participant = conversationModel.participantType
        // Only owners, moderators and guest moderators pass this check. Every other participant
        // type is refused before the conversation type is looked at.
        if (participant != Participant.ParticipantType.OWNER && participant != Participant.ParticipantType.GUEST_MODERATOR && participant != Participant.ParticipantType.MODERATOR) {
            return false
        } else if (conversationModel.type == ConversationEnums.ConversationType.ROOM_TYPE_ONE_TO_ONE_CALL && CapabilitiesUtil.hasSpreedFeatureCapability(capabilities, SpreedFeatures.LOCKED_ONE_TO_ONE)) {
            return false
        } else if (conversationModel.type == ConversationEnums.ConversationType.FORMER_ONE_TO_ONE) {
            return false
        } else return !isNoteToSelf(conversationModel)
    }

    fun isNoteToSelf(conversationModel: ConversationModel?): Boolean {
        return conversationModel != null && conversationModel.type == ConversationEnums.ConversationType.NOTE_TO_SELF
    }
}
