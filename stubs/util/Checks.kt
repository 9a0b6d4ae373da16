package util

/** AndroidX's Preconditions under an invented name. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)

    @JvmStatic
    fun checkState(expression: Boolean, message: String) = check(expression) { message }
}
