package diagnostics

/** Stand-in for Compose runtime's internal error reporting: fail throws with the message. */
object Diagnostics {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
