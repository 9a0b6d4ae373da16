package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.pelrotra.talk.models.MessageDraft
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ConversationReadOnlyState
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ConversationType
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.LobbyState
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.NotificationLevel
import ru.pelrotra.talk.models.json.conversations.ConversationEnums.ObjectType
import ru.pelrotra.talk.models.json.participants.Participant.ParticipantType

/**
 * A stored conversation (the Conversations table): ConversationModel's fields, with the last
 * message kept as its JSON text. internalId is "<accountId>@<token>".
 */
@Entity(tableName = "Conversations")
data class Conversation2(
    @PrimaryKey var internalId: String = "",
    var accountId: Long = 0,
    var token: String = "",
    var name: String = "",
    var displayName: String = "",
    var description: String = "",
    var type: ConversationType = ConversationType.DUMMY,
    var actorId: String = "",
    var actorType: String = "",
    var avatarVersion: String = "",
    var callFlag: Long = 0,
    var callRecording: Long = 0,
    var callStartTime: Long = 0,
    var canDeleteConversation: Boolean = false,
    var canLeaveConversation: Boolean = false,
    var canStartCall: Boolean = false,
    var hasCall: Boolean = false,
    var hasPassword: Boolean = false,
    var isCustomAvatar: Boolean = false,
    var isFavorite: Boolean = false,
    var lastActivity: Long = 0,
    var lastCommonReadMessage: Long = 0,
    var lastMessage: String? = null,
    var lastPing: Long = 0,
    var lastReadMessage: Long = 0,
    var lobbyState: LobbyState = LobbyState.LOBBY_STATE_ALL_PARTICIPANTS,
    var lobbyTimer: Long = 0,
    var messageExpiration: Long = 0,
    var notificationCalls: Long = 0,
    var notificationLevel: NotificationLevel = NotificationLevel.DEFAULT,
    var objectType: ObjectType = ObjectType.DEFAULT,
    var objectId: String = "",
    var participantType: ParticipantType = ParticipantType.DUMMY,
    var permissions: Long = 0,
    var readOnly: ConversationReadOnlyState = ConversationReadOnlyState.CONVERSATION_READ_WRITE,
    var recordingConsent: Long = 0,
    var remoteServer: String? = null,
    var remoteToken: String? = null,
    var sessionId: String = "0",
    var status: String? = null,
    var statusClearAt: Long? = null,
    var statusIcon: String? = null,
    var statusMessage: String? = null,
    var unreadMention: Boolean = false,
    var unreadMentionDirect: Boolean = false,
    var unreadMessages: Long = 0,
    var hasArchived: Boolean = false,
    var hasSensitive: Boolean = false,
    var hasImportant: Boolean = false,
    var hiddenPinnedId: Long? = null,
    var lastPinnedId: Long? = null,
    var messageDraft: MessageDraft? = MessageDraft(),
)
