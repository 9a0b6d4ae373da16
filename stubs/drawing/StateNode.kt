package drawing

/** Stand-in for a Compose UI node that exposes its current state value. */
fun interface StateNode {
    fun currentValue(): Any?
}
