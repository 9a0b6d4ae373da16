package app.handlers

import android.os.Handler
import android.os.Looper
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.common.util.Util

/** media3's HandlerWrapper under an invented name: hands on to media3's. */
class NetworkHandler(private val handler: HandlerWrapper) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)

    /** media3's Clock: makes a handler on [looper]. */
    open class Factory(private val clock: Clock = Clock.DEFAULT) {
        fun create(looper: Looper, callback: Handler.Callback?): NetworkHandler = NetworkHandler(clock.createHandler(looper, callback))
    }
}

/** media3's Util handler helpers. */
object Ticket {
    /** A handler on this thread's looper, or on the main looper when this thread has none. */
    @JvmStatic
    fun createHandler(callback: Handler.Callback?): Handler = Util.createHandlerForCurrentOrMainLooper(callback)
}
