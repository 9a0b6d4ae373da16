package runtime

/** Provides a value. */
fun interface ActionProvider {
    fun provide(): Any?
}
