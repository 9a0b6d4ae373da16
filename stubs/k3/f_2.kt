package k3

/**
 * Compose's drag-and-drop target node (R8 name k3.f_2) as Compose 1.8 has it: a modifier node that keeps
 * its measured size, q0 (width and height packed as ints; Compose 1.7's node keeps none). Nothing here
 * makes one yet.
 */
abstract class f_2 : h3.q_2() {
    @JvmField var q0: Long = 0L
}
