/*
 * Models the poll endpoints' reply, where PollOverall wraps PollOCS, which wraps PollResponse. All
 * three extend SerializableParcel, so each goes through a Parcel as one serialized value, and each
 * companion's CREATOR reads that value back and casts it to its own class.
 */
package ru.pelrotra.talk.polls.repositories.model

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel

/** A poll as the server sends it (/api/v1/poll/{token}/{id}). */
data class PollResponse(
    var id: String? = null,
    var question: String? = null,
    var options: List<String>? = null,
    var votes: Map<String, Int>? = null,
    var actorType: String? = null,
    var actorId: String? = null,
    var actorDisplayName: String? = null,
    var status: Int = 0,
    var resultMode: Int = 0,
    var maxVotes: Int = 0,
    var votedSelf: List<Int>? = null,
    var numVoters: Int = 0,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(PollResponse::class.java)
    }
}

/**
 * It has no meta field, so Gson skips any meta block in the reply.
 */
data class PollOCS(var data: PollResponse? = null) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(PollOCS::class.java)
    }
}

/** Body of the poll endpoints. */
data class PollOverall(var ocs: PollOCS? = null) : SerializableParcel() {
    /**
     * JvmField puts CREATOR where Android's Parcelable lookup expects a static field.
     */
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(PollOverall::class.java)
    }
}
