package i1

import androidx.compose.runtime.MutableState

/**
 * Compose animation-core's InfiniteTransition.TransitionAnimationState (its state is internal there) under
 * its R8 name: s the initial and X the target value, Y the type converter, Z the value, e0 the running
 * animation, f0 whether it finished, g0 whether it starts on the next frame, h0 its play time offset and
 * i0 its transition. Nothing in the build makes one.
 */
abstract class e0_2(
    @JvmField var s: Any?,
    @JvmField var X: Any?,
    @JvmField val Y: Any?,
    @JvmField val Z: MutableState<Any?>,
    @JvmField var e0: b1_2,
    @JvmField val i0: g0_2,
) {
    @JvmField var f0 = false
    @JvmField var g0 = false
    @JvmField var h0 = 0L
}
