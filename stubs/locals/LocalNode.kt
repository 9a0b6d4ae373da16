package locals

/** Stand-in for Compose UI's CompositionLocalConsumerModifierNode: reads a composition local's current value. */
fun interface LocalNode {
    fun currentValueOf(local: Any): Any?
}
