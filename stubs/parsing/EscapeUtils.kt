package parsing

/** Markdown escapes: a backslash escapes the ASCII punctuation character after it. */
object EscapeUtils {
    /** Whether the character at index (the one after a backslash) can be escaped. */
    @JvmStatic
    fun isValidEscape(index: Int, text: CharSequence): Boolean =
        index < text.length && text[index].code < 128 && text[index] in "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"
}
