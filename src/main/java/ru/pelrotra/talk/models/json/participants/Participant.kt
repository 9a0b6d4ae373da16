package ru.pelrotra.talk.models.json.participants

/** A participant of a conversation or call. */
data class Participant(
    var actorType: ActorType? = null,
    var actorId: String? = null,
    var userId: String? = null,
    var displayName: String? = null,
    var type: ParticipantType? = null,
    var sessionId: String? = null,
    var inCall: Long = 0,
    var lastPing: Long = 0,
    var internal: Boolean? = null,
) {
    enum class ParticipantType {
        DUMMY,
        OWNER,
        MODERATOR,
        USER,
        GUEST,
        USER_FOLLOWING_LINK,
        GUEST_MODERATOR,
    }

    /** Kinds of actor, by the string the server uses for them. */
    enum class ActorType(val value: String) {
        DUMMY("dummy"),
        USERS("users"),
        GUESTS("guests"),
        EMAILS("emails"),
        GROUPS("groups"),
        CIRCLES("circles"),
        FEDERATED("federated_users"),
        PHONES("phones"),
    }
}
