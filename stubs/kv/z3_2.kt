package kv

import androidx.compose.runtime.MutableState

/** Small lambdas merged by kind; only kind 20 is written: Material3's tooltip anchor, which keeps its layout coordinates in the state. */
class z3_2(private val state: Any?, private val kind: Int) : dm.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: Any?): Any? {
        when (kind) {
            20 -> (state as MutableState<Any?>).value = coordinates
            else -> throw IllegalStateException("kind $kind is not written")
        }
        return Unit
    }
}
