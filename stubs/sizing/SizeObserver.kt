package sizing

import androidx.compose.runtime.State

/** Observes a measured size (a boxed geometry.Size2) and resolves a value from it. */
interface SizeObserver {
    val sizeState: State<Any?>
    val resolver: Resolver

    fun interface Resolver {
        fun resolve(packedSize: Long): Any?
    }
}
