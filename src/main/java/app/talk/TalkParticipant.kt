/*
 * Holds one conversation participant's identity, role, call and status fields.
 */
package app.talk

data class TalkParticipant(
    val actorId: String,
    val actorType: String,
    val displayName: String,
    val participantType: Int,
    val inCall: Int,
    val status: String,
    val statusMessage: String?,
)
