package rooms

import accounts.UserAccount
import app.talk.TalkRoom
import app.talk.getRooms
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The account's Talk rooms, with the last list fetched kept for callers that take it. */
class RoomRepository {
    @Volatile
    var lastRooms: List<TalkRoom>? = null
        private set

    /**
     * The account's rooms: the kept list when [cached] is true and one is kept, else fetched from the
     * server (and kept). Compiled callers hand in their continuation: the result is the list, or the
     * suspension marker.
     */
    fun fetchRooms(account: UserAccount?, cached: Boolean, continuation: Continuation<Any?>): Any? {
        val load: suspend () -> List<TalkRoom> = {
            lastRooms?.takeIf { cached } ?: run {
                val session = requireNotNull(account) { "No account" }
                withContext(Dispatchers.IO) { session.getRooms() }.also { lastRooms = it }
            }
        }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }
}
