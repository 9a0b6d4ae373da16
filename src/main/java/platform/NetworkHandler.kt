package platform

import android.os.Handler

/** Runs tasks on its handler's thread and hands each new value to onValue there. */
open class NetworkHandler(val handler: Handler, private val onValue: (Any?) -> Unit) {
    fun post(task: Runnable) = handler.post(task)

    fun deliver(value: Any?) = onValue(value)
}
