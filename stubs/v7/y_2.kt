package v7

import android.content.Context

/** media3 ExoPlayerImpl under its R8 name (a stand-in, media3 is not on the class path): f the context, D the audio output. */
open class y_2(@JvmField val f: Context, @JvmField val D: Audio) {
    /** The audio output: f its session id, c the handler (r7.a0_2) its updates go through, a(id) takes a new id. */
    abstract class Audio(@JvmField val c: Any) {
        @JvmField var f = 0
        abstract fun a(sessionId: Int)
    }
}
