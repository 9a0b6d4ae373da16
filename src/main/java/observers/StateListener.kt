package observers

/** Gets the current camera state. */
fun interface StateListener {
    fun accept(state: Any?)
}
