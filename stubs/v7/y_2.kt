package v7

import android.content.Context

/** media3 ExoPlayerImpl under its R8 name (a stand-in written before media3 was served): f the context, D the audio output. */
open class y_2(@JvmField val f: Context, @JvmField val D: Audio) {
    // As a media3 Player (nothing is loaded in the stand-in): O the current timeline, L the current period index,
    // X isPlayingAd, I and J the current ad group and ad index in it (-1: none), M the content position (ms).
    open fun O(): o7.q0 = o7.q0.a

    open fun L(): Int = 0

    open fun X(): Boolean = false

    open fun I(): Int = -1

    open fun J(): Int = -1

    open fun M(): Long = 0

    /** The audio output: f its session id, c the handler (r7.a0_2) its updates go through, a(id) takes a new id. */
    abstract class Audio(@JvmField val c: Any) {
        @JvmField var f = 0
        abstract fun a(sessionId: Int)
    }
}
