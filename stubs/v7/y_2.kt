package v7

import android.content.Context

/** media3 ExoPlayerImpl under its R8 name (a stand-in): f the context, D the audio output. */
open class y_2(@JvmField val f: Context, @JvmField val D: Audio) {
    // As a media3 Player (nothing is loaded in the stand-in): O the current timeline, L the current period index,
    // X isPlayingAd, I and J the current ad group and ad index in it (-1: none), M the content position (ms).
    open fun O(): o7.q0 = o7.q0.a

    open fun L(): Int = 0

    open fun X(): Boolean = false

    open fun I(): Int = -1

    open fun J(): Int = -1

    open fun M(): Long = 0

    /** isCommandAvailable: of the Player commands the stand-in takes only 29, setting the track selection parameters (W, i0). */
    open fun j(command: Int): Boolean = command == 29

    // W and i0: the track selection parameters (get, set); they start as the defaults for the context.
    private var trackSelection: androidx.media3.common.TrackSelectionParameters? = null

    open fun W(): androidx.media3.common.TrackSelectionParameters =
        trackSelection ?: e8.j_2(androidx.media3.common.TrackSelectionParameters.Builder(f)).also { trackSelection = it }

    open fun i0(parameters: androidx.media3.common.TrackSelectionParameters) {
        trackSelection = parameters as? e8.j_2 ?: e8.j_2(parameters.buildUpon())
    }

    // Its playback state as app.dispatch5.DispatchTask (kind 6) reads it: K the pending operation acks, L the pending
    // discontinuity reason and M whether there is one, p0 the playback info, q the media source holders' snapshots,
    // q0 and r0 the masking window index and position, p a scratch period; K() the current media item index and
    // n0(info, ...) takes a new playback info.
    @JvmField var K = 0
    @JvmField var L = 0
    @JvmField var M = false
    lateinit var p0: v0_2
    @JvmField val q = ArrayList<v_2>()
    @JvmField var q0 = -1
    @JvmField var r0 = 0L
    @JvmField val p = o7.o0_2()

    open fun K(): Int = 0

    open fun n0(info: v0_2, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, mediaItemIndex: Int, repeatCurrentMediaItem: Boolean) {
        p0 = info
    }

    /** The audio output: f its session id, c the handler (r7.a0_2) its updates go through, a(id) takes a new id. */
    abstract class Audio(@JvmField val c: Any) {
        @JvmField var f = 0
        abstract fun a(sessionId: Int)
    }
}
