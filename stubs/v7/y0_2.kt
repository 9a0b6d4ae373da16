package v7

import androidx.media3.exoplayer.ExoPlaybackException

/** media3 PlayerMessage under its R8 name (a stand-in): a the target, c the type, d the payload; a(processed) marks it. */
abstract class y0_2(@JvmField val a: Target, @JvmField val c: Int, @JvmField val d: Any?) {
    abstract fun a(processed: Boolean)

    /** The message's target: d(type, payload) handles it. */
    fun interface Target {
        @Throws(ExoPlaybackException::class)
        fun d(type: Int, payload: Any?)
    }
}
