package common

/** media3's Assertions: argument checks that throw IllegalArgumentException. */
object Assertions {
    /** Throws IllegalArgumentException with [message] formatted with [args] (String.format) when [expression] is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String, vararg args: Any?) {
        if (!expression) {
            androidx.media3.common.util.Assertions.checkArgument(false, String.format(message, *args))
        }
    }
}
