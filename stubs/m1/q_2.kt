package m1

/**
 * Compose foundation's draggable node (internal there) under its R8 name: j1() whether drags are reversed, [I0]
 * the state a drag amount goes to (g turns it into what the drag scope takes), i1 its drag-stopped step with the
 * velocity along its orientation (in compiled form). Nothing in the build makes one.
 */
abstract class q_2 : j1_2() {
    abstract fun j1(): Boolean

    abstract fun onDragStopped(velocity: Float, continuation: kotlin.coroutines.Continuation<*>): Any?

    companion object {
        @JvmStatic
        fun i1(node: q_2, velocity: Float, continuation: kotlin.coroutines.Continuation<*>): Any? =
            node.onDragStopped(velocity, continuation)
    }

    abstract val I0: Amounts

    fun interface Amounts {
        fun g(amount: Float): Float
    }
}
