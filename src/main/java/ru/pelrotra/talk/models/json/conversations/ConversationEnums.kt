/*
 * Groups Conversation's enum field types as nested enums, each matched by its constant name, so
 * renaming a constant changes which value matches it. In each enum, the first constant is the
 * default that Conversation gives its field.
 */
package ru.pelrotra.talk.models.json.conversations

/** The enum fields of a conversation, stored by constant name. */
class ConversationEnums {
    enum class NotificationLevel {
        DEFAULT,
        ALWAYS,
        MENTION,
        NEVER,
    }

    enum class LobbyState {
        LOBBY_STATE_ALL_PARTICIPANTS,
        LOBBY_STATE_MODERATORS_ONLY,
    }

    enum class ConversationReadOnlyState {
        CONVERSATION_READ_WRITE,
        CONVERSATION_READ_ONLY,
    }

    enum class ConversationType {
        DUMMY,
        ROOM_TYPE_ONE_TO_ONE_CALL,
        ROOM_GROUP_CALL,
        ROOM_PUBLIC_CALL,
        ROOM_SYSTEM,
        FORMER_ONE_TO_ONE,
        NOTE_TO_SELF,
    }

    /** What a conversation is attached to. */
    enum class ObjectType {
        DEFAULT,
        SHARE_PASSWORD,
        FILE,
        ROOM,
        EVENT,
        PHONE_TEMPORARY,
        PHONE_PERSIST,
        INSTANT_MEETING,
    }
}
