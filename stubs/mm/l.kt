package mm

/** kotlin.text StringsKt functions (R8 names; a bit set in mask takes the parameter's default). */
object l {
    /** CharSequence.isBlank() (null reads as blank). */
    @JvmStatic
    fun e0(text: Any?): Boolean = (text as CharSequence?).isNullOrBlank()

    /** CharSequence.trim(). */
    @JvmStatic
    fun C0(text: CharSequence): CharSequence = text.trim()

    /** String.trim(char). */
    @JvmStatic
    fun D0(text: String, char: Char): String = text.trim(char)

    /** String.trimEnd(char). */
    @JvmStatic
    fun F0(text: String, char: Char): String = text.trimEnd(char)

    /** String.take(n). */
    @JvmStatic
    fun A0(n: Int, text: String): String = text.take(n)

    /** CharSequence.startsWith(char). */
    @JvmStatic
    fun r0(text: CharSequence, char: Char): Boolean = text.startsWith(char)

    /** String.removeSuffix(suffix). */
    @JvmStatic
    fun m0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

    /** CharSequence.regionMatches(thisOffset, other, otherOffset, length, ignoreCase). */
    @JvmStatic
    fun k0(text: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

    /** CharSequence.lastIndexOf(char, startIndex, ignoreCase); mask bits: 2 startIndex, 4 ignoreCase. */
    @JvmStatic
    fun f0(char: Char, startIndex: Int, mask: Int, text: CharSequence): Int =
        text.lastIndexOf(char, if (mask and 2 != 0) text.length - 1 else startIndex)

    /** CharSequence.indexOfAny(chars, startIndex, ignoreCase). */
    @JvmStatic
    fun d0(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)

    /** CharSequence.indexOf(string, startIndex, ignoreCase); mask bit 4: default ignoreCase. */
    @JvmStatic
    fun c0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, startIndex, mask and 4 == 0 && ignoreCase)
}
