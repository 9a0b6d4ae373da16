/*
 * Serves three separate roles chosen by constructor, with target and secondary holding different
 * types in each. The no-argument form holds two velocity trackers that setSamples feeds. The
 * delegate form answers the ApiClient queries by forwarding to a delegate or returning fixed
 * fallbacks. The TalkState form observes a leave-room call and posts its outcome to the state.
 * Every method casts target or secondary to the type it needs, so each assumes the matching
 * constructor was used.
 */
package app.util2

import android.util.Log
import app.actions.Action
import app.client.ApiClient
import app.client.EmptySlots
import app.client.ExternalSite
import app.client.ImageInfo
import app.client.SiteEntry
import app.disposing.Disposable
import app.observing.Observer
import app.talk.state.ChatActionEvent
import app.talk.state.ChatFileAction
import app.talk.state.TalkState
import app.velocity.VelocityTracker as MailAttachment
import ru.pelrotra.talk.models.json.generic.GenericOverall

class LeaveRoomObserver : Observer<GenericOverall>, ApiClient {
    val target: Any?
    val secondary: Any?
    var timestamp: Long = 0

    constructor() {
        target = MailAttachment()
        secondary = MailAttachment()
    }

    constructor(delegate: ApiClient?, info: ImageInfo?, time: Long) {
        target = delegate
        secondary = info
        timestamp = time
    }

    constructor(state: TalkState, time: Long, action: Action) {
        target = state
        timestamp = time
        secondary = action
    }

    override fun onSubscribe(disposable: Disposable) {
        val state = target as TalkState
        state.disposables.add(disposable)
    }

    override fun onNext(genericOverall: GenericOverall) {
        val state = target as TalkState
        state.fileAction.post(ChatFileAction(secondary as Action))
        state.eventState.post(ChatActionEvent.leftRoomEvent)
        state.uiState.post(ChatActionEvent.leftRoomState)
    }

    override fun onError(e: Throwable) {
        // Errors are only logged and nothing is posted to the state, so no left-room event follows
        // a failed call.
        Log.e(TalkState.TAG, "leaveRoom - leaveRoom - ERROR", e)
    }

    override fun onComplete() {
        Log.d(TalkState.TAG, "leaveRoom - leaveRoom - completed: $timestamp")
    }

    fun setSamples(time: Long, position: Long) {
        // the upper and lower 32 bits each hold the bits of one float coordinate
        (target as MailAttachment).addSample(Float.fromBits((position shr 32).toInt()), time)
        (secondary as MailAttachment).addSample(Float.fromBits((position and 0xffffffffL).toInt()), time)
    }

    override fun imageInfo(): ImageInfo? {
        return secondary as ImageInfo?
    }

    override fun readTimestamp(): Long {
        val delegate = target as ApiClient?
        if (delegate != null) {
            return delegate.readTimestamp()
        }
        // With no delegate, the object's own timestamp is used, and a value of -1 makes check
        // throw IllegalStateException.
        val value = timestamp
        check(value != -1L) { "No timestamp is available." }
        return value
    }

    override fun mode(): Int {
        // Without a delegate, the fallbacks are mode 1 and UNKNOWN for the site entry, external
        // site and empty slots.
        val delegate = target as ApiClient?
        if (delegate != null) {
            return delegate.mode()
        }
        return 1
    }

    override fun siteEntry(): SiteEntry {
        val delegate = target as ApiClient?
        if (delegate != null) {
            return delegate.siteEntry()
        }
        return SiteEntry.UNKNOWN
    }

    override fun externalSite(): ExternalSite {
        val delegate = target as ApiClient?
        if (delegate != null) {
            return delegate.externalSite()
        }
        return ExternalSite.UNKNOWN
    }

    override fun emptySlots(): EmptySlots {
        val delegate = target as ApiClient?
        if (delegate != null) {
            return delegate.emptySlots()
        }
        return EmptySlots.UNKNOWN
    }
}
