package util

/** AndroidX's Preconditions under an invented name. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
