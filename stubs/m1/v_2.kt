package m1

/** Compose foundation's draggable node (internal there) under its R8 name: [a] where its drag events go (j is trySend). Nothing in the build makes one. */
abstract class v_2 {
    abstract val a: Events

    fun interface Events {
        fun j(event: b0_2): Any?
    }
}
