package ru.pelrotra.talk.models.json.reactions

/** Who gave a reaction, and when. */
data class ReactionVoter(
    var actorType: String? = null,
    var actorId: String? = null,
    var actorDisplayName: String? = null,
    var timestamp: Long = 0,
)
