package common

import android.util.Log
import conversations.ConversationsPresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ru.pelrotra.talk.models.json.conversations.RoomOverall

/** Receives the room [token] of [user] that app.call.SuspendTask kind 2 fetched (kind 9) and hands it to [presenter]. */
class RoomObserver(val kind: Int, val user: Any?, val presenter: Any?, val token: Any?) : Observer<RoomOverall> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(room: RoomOverall) {
        (presenter as ConversationsPresenter).openedRoom.value = room
    }

    override fun onError(e: Throwable) {
        Log.w("RoomObserver", "room $token failed", e)
    }

    override fun onComplete() = Unit
}
