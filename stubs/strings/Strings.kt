package strings

/** Compiled string concatenation (StringBuilder appends) under an invented name. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
