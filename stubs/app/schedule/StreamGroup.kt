package app.schedule

import app.loading.ContextHolder
import app.multi.MultiTypeHolder

/** Stand-in: a media period's sample [tracks] and its extractor, released by TaskDispatcher kind 8. */
interface StreamGroup : ContextHolder {
    val tracks: List<Track>
    val extractorHolder: MultiTypeHolder

    interface Track {
        var session: Session?
        val eventDispatcher: Any?
        var sessionFormat: Any?

        fun reset(resetUpstreamFormat: Boolean)
    }

    interface Session {
        fun setObserver(observer: Any?)
    }
}
