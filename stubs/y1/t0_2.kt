package y1

/**
 * Compose foundation's TextDragObserver (internal there, so no type to hand on to) under its R8 name, with the
 * members the code calls: [d] when a drag starts on the first down, [e] for each move by a packed Offset, [c] when it ends.
 */
interface t0_2 {
    fun d()

    fun e(offset: Long)

    fun c()
}
