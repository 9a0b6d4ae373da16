package f3

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

/**
 * Compose runtime's SnapshotStateObserver under its R8 name (its internals are private there): g the lock
 * over its scope maps, i the scope map being observed.
 */
class x_2(@JvmField val g: Any) {
    @JvmField var i: Scopes? = null

    /**
     * The observed scope map: b the current scope, d its token, c its reads so far, f each scope's reads;
     * b(value, token, scope, reads) records one read.
     */
    abstract class Scopes {
        @JvmField var b: Any? = null
        @JvmField var d = 0
        @JvmField var c: MutableObjectIntMap<Any>? = null
        @JvmField val f = MutableScatterMap<Any, MutableObjectIntMap<Any>>()
        abstract fun b(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>)
    }
}
