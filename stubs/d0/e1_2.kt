package d0

import kotlin.coroutines.Continuation

/**
 * Compose foundation's drag node (internal): f0_3 is the channel of its drag events, g0_3 the job draining it,
 * e0 its density, X its draggable state. Nothing in the build makes one.
 */
abstract class e1_2 {
    @JvmField var f0_3: Any? = null
    @JvmField var g0_3: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var X: Any? = null

    /** Stand-in for the scrolling logic's private scroll by [delta] along its axis within [scope]; returns what was used. */
    abstract fun d(scope: m1.b3_2, delta: Float): Float

    companion object {
        /**
         * Stand-in: the node's private handling of one drag event against its state and bounds, not reachable from
         * foundation's public API; written from its caller in app/mail/CoroutineBlock.kt (no node is made here).
         */
        @JvmStatic
        fun a(node: e1_2, state: Any?, event: Any?, firstBound: Any?, secondBound: Any?, continuation: Continuation<*>): Any? = Unit
    }
}
