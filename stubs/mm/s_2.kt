package mm

/** kotlin.text StringsJVM functions (R8 names). */
object s_2 {
    /** String.replace(oldValue, newValue, ignoreCase). */
    @JvmStatic
    fun L(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)

    /** String.endsWith(suffix, ignoreCase). */
    @JvmStatic
    fun H(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** String.regionMatches(thisOffset, other, otherOffset, length, ignoreCase). */
    @JvmStatic
    fun J(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.regionMatches(thisOffset, other.toString(), otherOffset, length, ignoreCase)
}
