package repositories

import io.reactivex.rxjava3.core.Observable
import polls.Poll
import ru.pelrotra.talk.api.NcApi

/** The polls of the chat server, over its API (the Talk injector builds it over NcApi). */
class PollRepository(val ncApi: NcApi) {
    /** The poll at [url] (the poll endpoint of [roomToken] and [pollId], as ApiUtils.getUrlForPoll gives it). */
    fun getPoll(credentials: String?, url: String, roomToken: String, pollId: String): Observable<Poll> =
        ncApi.getPoll(credentials, url).map { Poll.from(it.ocs!!.data!!) }

    /** Closes the poll at [url]; the server answers with the closed poll. */
    fun closePoll(credentials: String?, url: String, roomToken: String, pollId: String): Observable<Poll> =
        ncApi.closePoll(credentials, url).map { Poll.from(it.ocs!!.data!!) }
}
