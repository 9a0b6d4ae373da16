package m1

import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * Stand-in: Compose foundation's ContentInViewNode, internal there with private fields; written from its caller in
 * app/dispatch/DispatchRunnable.kt (the node's animation step): s0 its bring-into-view requests (a their vector),
 * t0 whether it tracks the focused child, r0 the focused child's bounds (a() gives them, or null), O0 whether a rect
 * is fully visible in the node's viewport (every caller takes the default viewport size, mask 3), N0 the scroll
 * delta the spec gives. Nothing in the build makes one.
 */
abstract class c0_2 {
    abstract val s0: Requests

    abstract var t0: Boolean

    abstract val r0: dm.a_2

    abstract fun isMaxVisible(rect: n3.b_2): Boolean

    abstract fun scrollDelta(spec: BringIntoViewSpec): Float

    class Requests(@JvmField val a: v2.b_2<Any?>)

    companion object {
        @JvmStatic
        fun O0(node: c0_2, rect: n3.b_2, size: Long, unused: Long, mask: Int): Boolean = node.isMaxVisible(rect)

        @JvmStatic
        fun N0(node: c0_2, spec: BringIntoViewSpec, unused: Long): Float = node.scrollDelta(spec)
    }
}
