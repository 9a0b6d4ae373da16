// Stand-in: kotlinx.coroutines' private ThreadState (ThreadContext.kt), not reachable from its public API; written from
// its caller in app.main.Attachment2 (kind 15): a the context, b the saved values, c the thread context elements,
// d the next index.
package um

import kotlin.coroutines.CoroutineContext

class x_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField val b = arrayOfNulls<Any?>(n)
    @JvmField val c = arrayOfNulls<u_2?>(n)
    @JvmField var d = 0
}
