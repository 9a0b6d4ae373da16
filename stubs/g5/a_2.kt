package g5

/** Merged Kotlin stdlib collection helpers: a = joinToString(separator, transform), c = reduce's empty failure. */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(items: Iterable<*>, separator: CharSequence, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, transform = transform)

    @JvmStatic
    fun c(message: String): Nothing = throw UnsupportedOperationException(message)
}
