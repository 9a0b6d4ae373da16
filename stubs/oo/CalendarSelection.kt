package oo

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

/** EventBus's delivery side (the library's invokeSubscriber is package-private): posts run on [executor]. */
class CalendarSelection(@JvmField val executor: Executor) {
    /** Calls the subscription's method with the post's event. */
    fun dispatch(pending: Any) {
        val post = pending as ComposableSlot
        try {
            post.destination.method.invoke(post.destination.subscriber, post.event)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Invoking subscriber failed", e.cause)
        }
    }
}
