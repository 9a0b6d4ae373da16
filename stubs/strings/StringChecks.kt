package strings

/** Kotlin stdlib kotlin.text checks: isBlankText is CharSequence.isBlank(). */
object StringChecks {
    @JvmStatic fun isBlankText(text: CharSequence): Boolean = text.isBlank()
}
