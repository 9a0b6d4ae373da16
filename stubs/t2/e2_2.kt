package t2

/**
 * Stand-in for the Compose runtime's SlotReader (internal): [t] the parent group, a(index) repositions,
 * c(anchor) is the anchor's index, set(index, value) writes a slot (t2.q_2.F). Nothing here makes one.
 */
abstract class e2_2 {
    @JvmField var t: Int = 0

    abstract fun a(index: Int)

    abstract fun c(anchor: a_2): Int

    abstract fun set(index: Int, value: Any?): Any?
}
