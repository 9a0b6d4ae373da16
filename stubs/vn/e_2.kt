package vn

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * Okio AsyncTimeout under its R8 name: a node of the watchdog queue that adapter.MailApi's
 * enqueueTimeout and awaitNextTimeout keep. f is the next node, g the expiry (nanoTime),
 * e the state (2 once timed out), c the deadline and k the timed-out callback.
 */
open class e_2 {
    @JvmField var e = 0
    @JvmField var f: e_2? = null
    @JvmField var g = 0L
    @JvmField var deadlineNanoTime = 0L

    open fun c(): Long = deadlineNanoTime

    open fun k() {}

    /** Leaves the queue; true when the node timed out. */
    fun j(): Boolean {
        h.lock()
        try {
            var node = l_2
            while (node != null && node.f !== this) node = node.f
            node?.f = f
            f = null
            val timedOut = e == 2
            e = 0
            return timedOut
        } finally {
            h.unlock()
        }
    }

    companion object {
        @JvmField val h = ReentrantLock()
        @JvmField val i: Condition = h.newCondition()
        @JvmField val j = 60_000L
        @JvmField val k = TimeUnit.MILLISECONDS.toNanos(j)
        @JvmField var l_2: e_2? = null
    }
}
