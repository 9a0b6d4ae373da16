/*
 * Each method forwards to the matching kotlin.text extension on text.
 */
package mm

/** kotlin.text string functions under the names their callers use. */
object StringUtils {
    /**
     * The cast picks CharSequence.trim, which returns CharSequence.
     */
    @JvmStatic
    fun trim(text: String): CharSequence = (text as CharSequence).trim()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char): String = text.substringAfterLast(delimiter)

    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)

    /** substringAfterLast(delimiter, missing): the extension after the last delimiter, or missing. */
    @JvmStatic
    fun extensionOr(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)

    @JvmStatic
    fun substringBefore(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringBefore(delimiter, missingDelimiterValue)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
