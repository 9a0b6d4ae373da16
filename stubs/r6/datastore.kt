// Stand-in: DataStore's DataStoreImpl machinery (internal to datastore-core, its cache, coordinator and read/update steps
// private), not reachable from its public API; written from its callers in app/mail/CoroutineBlock.kt and
// app/call/ChatStateHandler.kt. Nothing in the build makes a z_2.
package r6

import app.flow.r0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

/** DataStore's State classes as the tree names them in app.flow: j0_2 Final, m0_2 ReadException, s0_2 UnInitialized. */
typealias j0_2 = app.flow.m0_2<*>
typealias m0_2 = app.flow.s0_2<*>
typealias s0_2 = app.flow.j0_2<*>
typealias l0_2 = app.flow.l0_2<*>

/** DataStoreImpl: h its in-memory cache, h() its coordinator. */
class z_2 {
    @JvmField val h = InMemoryCache()
    private val coordinator = Coordinator()

    fun h(): Coordinator = coordinator

    /** DataStoreInMemoryCache: n() the current state. */
    class InMemoryCache {
        @Volatile @JvmField var state: r0_2<*> = app.flow.j0_2<Any?>()
        fun n(): r0_2<*> = state
    }

    /** The coordinator: b(block) runs the block under its lock (one process, so the block runs as it is). */
    class Coordinator {
        @Suppress("UNCHECKED_CAST")
        fun b(block: Any?, continuation: Continuation<*>): Any? = (block as (Continuation<*>) -> Any?)(continuation)
    }

    companion object {
        /** readAndInitOrPropagateAndThrowFailure: the private read step, a no-op here. */
        @JvmStatic fun e(store: z_2, continuation: Continuation<*>): Any? = Unit

        /** handleUpdate(message): the private update step, a no-op here. */
        @JvmStatic fun c(store: z_2, message: k0_2, continuation: Continuation<*>): Any? = Unit

        /** readDataAndUpdateCache(requireLock): the private re-read step, a no-op here. */
        @JvmStatic fun f(store: z_2, requireLock: Boolean) {}
    }
}

/** Message.Update: a the transform, b its ack, c the state it was sent in, d the caller's context. */
class k0_2(@JvmField val a: Any?, @JvmField val b: CompletableDeferred<Any?>, @JvmField val c: r0_2<*>?, @JvmField val d: CoroutineContext)

/** transformAndWrite's locked block: runs the transform on the current data in the caller's context and keeps the result as the data. */
class x_2(
    private val store: z_2, private val context: CoroutineContext,
    private val transform: Function2<Any?, Any?, Any?>, completion: Continuation<*>?,
) : (Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<*>): Any? = suspend {
        val current = store.h.n() as d_2
        val updated = withContext(context) { (transform as suspend (Any?) -> Any?)(current.b) }
        store.h.state = d_2(updated, updated.hashCode(), current.a)
        updated
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
