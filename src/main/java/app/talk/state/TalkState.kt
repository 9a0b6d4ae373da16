package app.talk.state

import androidx.lifecycle.q0
import androidx.lifecycle.n1_2
import app.disposing.Disposable

/**
 * The chat room's view model as the leave-room request sees it: app.util2.LeaveRoomObserver keeps
 * its subscription in [disposables] and, once the server confirms, posts the caller's follow-up
 * action to [fileAction] and the left-room events to [eventState] and [uiState];
 * app.database.MultiTask kind 2 sets [muteState].
 */
class TalkState : n1_2() {
    @JvmField val disposables: MutableSet<Disposable> = LinkedHashSet()

    @JvmField val fileAction = UiEventData()

    @JvmField val eventState = UiEventData()

    @JvmField val uiState = UiEventData()

    @JvmField val muteState = MuteState()

    /** The open subscriptions end with the view model. */
    override fun onCleared() {
        for (disposable in disposables) disposable.dispose()
        disposables.clear()
    }

    /** Whether the room's notifications are muted, as last set. */
    class MuteState {
        var muted: Boolean = false
    }

    /** Observable one-shot events of the chat screen; [post] hands an event to the observers on the main thread. */
    class UiEventData : q0<UiEvent>() {
        fun post(event: UiEvent) = i(event)
    }

    companion object {
        @JvmField val TAG: String = TalkState::class.java.simpleName
    }
}
