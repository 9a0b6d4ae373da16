package t2

/**
 * Stand-in for the Compose runtime's SlotReader (internal): [t] the parent group, a(index) repositions,
 * c(anchor) is the anchor's index. Nothing here makes one.
 */
abstract class e2_2 {
    @JvmField var t: Int = 0

    abstract fun a(index: Int)

    abstract fun c(anchor: a_2): Int
}
