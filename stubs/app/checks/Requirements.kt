package app.checks

/** Compose's InlineClassHelper checks under an invented name. */
object Requirements {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
