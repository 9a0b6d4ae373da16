package checks

/** Compose's throwIllegalArgumentException(message). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
