package app.shared

/** AndroidX's Preconditions.checkState (as CameraX calls it, message null): hands on to androidx.core's. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        androidx.core.util.Preconditions.checkState(expression, errorMessage?.toString())
    }
}
