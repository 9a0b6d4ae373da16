package i1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Compose animation-core's InfiniteTransition (its state is internal there) under its R8 name: a its
 * animations (e0_2), b whether a child needs a refresh, c the start time (Long.MIN_VALUE before the first
 * frame), d whether it is running. Nothing in the build makes one.
 */
abstract class g0_2 {
    @JvmField val a = v2.b_2<e0_2>(arrayOfNulls(16))
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var c: Long = Long.MIN_VALUE
    @JvmField val d: MutableState<Boolean> = mutableStateOf(false)
}
