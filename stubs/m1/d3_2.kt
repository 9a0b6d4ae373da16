package m1

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation

/**
 * Compose foundation's ScrollingLogic (internal there) under its R8 name: [d] its orientation, b(velocity, isMouseWheel)
 * its drag-stopped fling (velocity a packed Velocity), f(priority, block) its scroll (both in compiled form). Nothing in
 * the build makes one.
 */
abstract class d3_2 {
    @JvmField var d: Orientation = Orientation.Vertical

    abstract fun b(velocity: Long, isMouseWheel: Boolean, continuation: kotlin.coroutines.Continuation<Any?>): Any?

    abstract fun f(priority: MutatePriority, block: Function2<*, *, *>, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}
