package app.shared

/** Guava's Preconditions.checkState (Guava itself is not in the app's dependencies): throws IllegalStateException when a state doesn't hold. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) throw IllegalStateException(errorMessage?.toString())
    }
}
