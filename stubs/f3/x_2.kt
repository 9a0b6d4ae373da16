package f3

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Compose runtime's SnapshotStateObserver under its R8 name (its internals are private there): g the lock
 * over its scope maps, i the scope map being observed, [a] the executor its change notifications run on.
 * [b] holds the applied changes not yet matched to scopes (a set, or a list of sets; TalkLambdaDispatcher kind 7
 * queues them), [b] () matches them and [c] hands the invalidated scopes on (ai.b_2 kind 24).
 */
class x_2(@JvmField val g: Any, @JvmField val a: (Function0<*>) -> Unit = { it.invoke() }) {
    @JvmField var i: Scopes? = null

    @JvmField val b = AtomicReference<Any?>(null)

    /** Takes the pending changes and marks each scope that read a changed object; true when any scope was marked. */
    fun b(): Boolean {
        var invalidated = false
        while (true) {
            val pending = b.get() ?: return invalidated
            if (!b.compareAndSet(pending, null)) continue
            val changes: List<Set<*>> = if (pending is Set<*>) listOf(pending) else (pending as List<*>).map { it as Set<*> }
            synchronized(g) {
                for (map in listOfNotNull(i)) {
                    map.f.forEach { scope, reads ->
                        if (changes.any { set -> set.any { it != null && reads.contains(it) } }) {
                            map.invalidated.add(scope)
                            invalidated = true
                        }
                    }
                }
            }
        }
    }

    /** Hands each marked scope to its map's [Scopes.onChanged], once. */
    fun c() {
        synchronized(g) {
            for (map in listOfNotNull(i)) {
                val scopes = map.invalidated.toList()
                map.invalidated.clear()
                scopes.forEach { map.onChanged(it) }
            }
        }
    }

    /**
     * The observed scope map: b the current scope, d its token, c its reads so far, f each scope's reads;
     * b(value, token, scope, reads) records one read; onChanged is called for a scope whose reads changed.
     */
    abstract class Scopes {
        @JvmField var b: Any? = null
        @JvmField var d = 0
        @JvmField var c: MutableObjectIntMap<Any>? = null
        @JvmField val f = MutableScatterMap<Any, MutableObjectIntMap<Any>>()
        @JvmField val invalidated = LinkedHashSet<Any>()
        abstract fun b(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>)
        abstract fun onChanged(scope: Any)
    }
}
