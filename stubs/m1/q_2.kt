package m1

/**
 * Compose foundation's draggable node (internal there) under its R8 name: j1() whether drags are reversed, [I0]
 * the state a drag amount goes to (g turns it into what the drag scope takes). Nothing in the build makes one.
 */
abstract class q_2 : j1_2() {
    abstract fun j1(): Boolean

    abstract val I0: Amounts

    fun interface Amounts {
        fun g(amount: Float): Float
    }
}
