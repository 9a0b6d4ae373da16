package common

/** media3's Assertions (media3 is not served): argument checks that throw IllegalArgumentException. */
object Assertions {
    /** Throws IllegalArgumentException with [message] formatted with [args] (String.format) when [expression] is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String, vararg args: Any?) {
        if (!expression) {
            throw IllegalArgumentException(String.format(message, *args))
        }
    }
}
