package h4

/** Compose's NodeCoordinator (internal; nothing here makes one): u0 its measured size, Q0 a rect's offset in it. */
abstract class d1_2 {
    abstract val u0: Long

    abstract fun Q0(rect: n3.b_2, size: Long, offset: Long): Long
}
