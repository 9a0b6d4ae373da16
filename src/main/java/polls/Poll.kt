package polls

import ru.pelrotra.talk.polls.repositories.model.PollResponse

/**
 * A chat poll as the poll screens show it ([status] 0 open, 1 closed; [resultMode] 0 public, 1
 * hidden until the poll closes), mapped from the server's [PollResponse].
 */
data class Poll(
    val id: String,
    val question: String?,
    val options: List<String>?,
    val votes: Map<String, Int>?,
    val actorType: String?,
    val actorId: String?,
    val actorDisplayName: String?,
    val status: Int,
    val resultMode: Int,
    val maxVotes: Int,
    val votedSelf: List<Int>?,
    val numVoters: Int,
) {
    companion object {
        /** The poll in [response]; a response without an id throws. */
        @JvmStatic
        fun from(response: PollResponse): Poll = Poll(
            response.id!!, response.question, response.options, response.votes, response.actorType,
            response.actorId, response.actorDisplayName, response.status, response.resultMode,
            response.maxVotes, response.votedSelf, response.numVoters,
        )
    }
}
