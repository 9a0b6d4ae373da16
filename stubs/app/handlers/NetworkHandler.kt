package app.handlers

import android.os.Handler
import android.os.Looper

/** media3's HandlerWrapper (a stand-in: media3 is not served). */
class NetworkHandler(private val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)

    /** media3's Clock: makes a handler on [looper]. */
    open class Factory {
        fun create(looper: Looper, callback: Handler.Callback?): NetworkHandler = NetworkHandler(Handler(looper, callback))
    }
}

/** media3's Util handler helpers (a stand-in: media3 is not served). */
object Ticket {
    /** A handler on this thread's looper, or on the main looper when this thread has none. */
    @JvmStatic
    fun createHandler(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)
}
