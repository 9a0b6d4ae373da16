/*
 * Models the rooms API's conversation and the replies that carry one room or a list of rooms, each
 * in an OCS envelope with meta. Conversation is open so that ConversationModel can extend it with
 * the app's own fields. Every constructor parameter has a default, so Kotlin gives it a
 * no-argument constructor, and a key missing from the JSON keeps that default instead of null. For
 * example, a reply without sessionId leaves "0", and one without type leaves DUMMY. lastMessage
 * nests a full ChatMessageJson, and participantType uses Participant's enum, so changes to those
 * types change how a room is read.
 */
package ru.pelrotra.talk.models.json.conversations

import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import ru.pelrotra.talk.models.json.generic.GenericMeta
import ru.pelrotra.talk.models.json.participants.Participant

/** A conversation (room) as the rooms API sends it; ConversationModel adds the app's own keys. */
open class Conversation(
    var token: String = "",
    var name: String = "",
    var displayName: String = "",
    var description: String = "",
    var type: ConversationEnums.ConversationType = ConversationEnums.ConversationType.DUMMY,
    var actorId: String = "",
    var actorType: String = "",
    var avatarVersion: String = "",
    var callFlag: Int = 0,
    var callRecording: Int = 0,
    var callStartTime: Long = 0,
    var canDeleteConversation: Boolean = false,
    var canLeaveConversation: Boolean = false,
    var canStartCall: Boolean = false,
    var hasCall: Boolean = false,
    var hasPassword: Boolean = false,
    var isCustomAvatar: Boolean = false,
    var isFavorite: Boolean = false,
    var lastActivity: Long = 0,
    var lastCommonReadMessage: Int = 0,
    var lastMessage: ChatMessageJson? = null,
    var lastPing: Long = 0,
    var lastReadMessage: Int = 0,
    var lobbyState: ConversationEnums.LobbyState = ConversationEnums.LobbyState.LOBBY_STATE_ALL_PARTICIPANTS,
    var lobbyTimer: Long = 0,
    var messageExpiration: Int = 0,
    var notificationCalls: Int = 0,
    var notificationLevel: ConversationEnums.NotificationLevel = ConversationEnums.NotificationLevel.DEFAULT,
    var objectType: ConversationEnums.ObjectType = ConversationEnums.ObjectType.DEFAULT,
    var objectId: String = "",
    var participantType: Participant.ParticipantType = Participant.ParticipantType.DUMMY,
    var permissions: Int = 0,
    var readOnly: ConversationEnums.ConversationReadOnlyState = ConversationEnums.ConversationReadOnlyState.CONVERSATION_READ_WRITE,
    var recordingConsent: Int = 0,
    var remoteServer: String? = null,
    var remoteToken: String? = null,
    var sessionId: String = "0",
    var status: String? = null,
    var statusClearAt: Long? = null,
    var statusIcon: String? = null,
    var statusMessage: String? = null,
    var unreadMention: Boolean = false,
    var unreadMentionDirect: Boolean = false,
    var unreadMessages: Int = 0,
    var hasArchived: Boolean = false,
    var hasSensitive: Boolean = false,
    var hasImportant: Boolean = false,
    var hiddenPinnedId: Long? = null,
    var lastPinnedId: Long? = null,
)

/** A reply holding one conversation. */
data class RoomOverall(var ocs: RoomOcs? = null)

/**
 * data stays null when the reply has no data block; meta still carries the OCS status.
 */
data class RoomOcs(
    var meta: GenericMeta? = null,
    var data: Conversation? = null,
)

/** A reply holding a list of conversations. */
data class RoomsOverall(var ocs: RoomsOcs? = null)

/**
 * A missing data key leaves null, which differs from an empty list of rooms.
 */
data class RoomsOcs(
    var meta: GenericMeta? = null,
    var data: List<Conversation>? = null,
)
